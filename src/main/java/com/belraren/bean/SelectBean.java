/*
 * Carries one selectable item: display text and a SpannableStringBuilder, two image ints, a click
 * listener, two adapters, a Bitmap, date parts, a speed, quality values, URLs, and links to nested
 * module data or child SelectBean lists. Each constructor fills a different small subset and
 * leaves the rest at Java defaults, so which getters return meaningful values depends on how the
 * instance was built. The class never derives or validates anything; getters return the stored
 * references as they are.
 */
package com.belraren.bean;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.view.View.OnClickListener;

import com.belraren.bean.gsonbean.ChildTypesGson;
import com.belraren.bean.gsonbean.SecondModuleGson;
import com.belraren.bean.gsonbean.ThreeModuleGson;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.ListBaseAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectBean implements Serializable{

	/**
	 * TypeBean pairs an Id string and a title with an int Scholarship and a flag that starts
	 * false; nothing links this flag to the outer SelectBean's own flag.
	 */
	public static class TypeBean {

		private String Id;
		private int Scholarship;
		private String title;
		private boolean flag;

		public String getId() {
			return Id;
		}

		public int getScholarship() {
			return Scholarship;
		}

		public String getTitle() {
			return title;
		}

		public boolean isFlag() {
			return flag;
		}

		public void setFlag(boolean flag) {
			this.flag = flag;
		}

		public void setId(String id) {
			Id = id;
		}

		public void setScholarship(int Scholarship) {
			this.Scholarship = Scholarship;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	private String author;
	private String key;
	private List<TypeBean> list;
	private String action;
	/**
	 * name starts as an empty string, so constructors that skip it, the no-argument one and the
	 * int id one, still give getName a non-null value; setName can still store null.
	 */
	private String name = "";
	private String des;
	private boolean isExpand;
	/**
	 * iconList starts as an empty list that callers can append to through getIconList; setIconList
	 * replaces the whole list, null included.
	 */
	private ArrayList<String> iconList = new ArrayList<>();
	/**
	 * These ints default to 0 whenever the chosen constructor leaves them out.
	 */
	private int num, imgF, imgT, level;
	private String tip;
	/**
	 * Both adapters, like listen, are stored as references only; this class never calls them.
	 */
	private BaseRecyclerAdapter reAdapter;
	private ListBaseAdapter<SelectBean> adapter;
	private int select;
	private String url;
	private float speed;
	private String vttUrl;
	private boolean flag;
	private String Quality;
	private int qulaityId;
	private SpannableStringBuilder span;
	private int day, month, year, id;

	private boolean isAli;
	private Bitmap bitmap;

	public String getAction() {
		return action;
	}

	public ListBaseAdapter<SelectBean> getAdapter() {
		return adapter;
	}

	public String getAuthor() {
		return author;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getDay() {
		return day;
	}

	public String getDes() {
		return des;
	}

	public ArrayList<String> getIconList() {
		return iconList;
	}

	public int getId() {
		return id;
	}

	public int getImgF() {
		return imgF;
	}

	public int getImgT() {
		return imgT;
	}

	public String getKey() {
		return key;
	}

	public int getLevel() {
		return level;
	}

	/**
	 * Returns the stored list itself, not a copy, so edits by the caller change this bean's list.
	 */
	public List<SelectBean.TypeBean> getList() {
		return list;
	}

	public OnClickListener getListen() {
		return listen;
	}

	public int getMonth() {
		return month;
	}

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}

	public String getQuality() {
		return Quality;
	}

	public int getQulaityId() {
		return qulaityId;
	}

	public BaseRecyclerAdapter getReAdapter() {
		return reAdapter;
	}

	public SecondModuleGson.DataDTO getSecondeBean() {
		return secondeBean;
	}

	public int getSelect() {
		return select;
	}

	public SpannableStringBuilder getSpan() {
		return span;
	}

	public float getSpeed() {
		return speed;
	}

	public ThreeModuleGson.DataDTO getThreeBean() {
		return threeBean;
	}

	public String getTip() {
		return tip;
	}

	public List<SelectBean> getTwoSubBean() {
		return twoSubBean;
	}

	public ChildTypesGson.OneType.TwoType getTwoType() {
		return twoType;
	}

	public String getUrl() {
		return url;
	}

	public String getVttUrl() {
		return vttUrl;
	}

	public int getYear() {
		return year;
	}

	/**
	 * These fields, and listen below, sit among the getters but are ordinary instance fields, null
	 * until their setters run.
	 */
	private SecondModuleGson.DataDTO secondeBean;
	private ThreeModuleGson.DataDTO threeBean;

	private ChildTypesGson.OneType.TwoType twoType;

	private List<SelectBean> twoSubBean;

	public boolean isAli() {
		return isAli;
	}

	public boolean isExpand() {
		return isExpand;
	}

	public boolean isFlag() {
		return flag;
	}

	private OnClickListener listen;

	public void setAction(String action) {
		this.action = action;
	}

	public void setAdapter(ListBaseAdapter<SelectBean> adapter) {
		this.adapter = adapter;
	}

	public void setAli(boolean ali) {
		isAli = ali;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setExpand(boolean expand) {
		isExpand = expand;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setIconList(ArrayList<String> iconList) {
		this.iconList = iconList;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImgF(int imgF) {
		this.imgF = imgF;
	}

	public void setImgT(int imgT) {
		this.imgT = imgT;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setList(List<SelectBean.TypeBean> list) {
		this.list = list;
	}

	public void setListen(OnClickListener listen) {
		this.listen = listen;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setQuality(String quality) {
		Quality = quality;
	}

	public void setQulaityId(int qulaityId) {
		this.qulaityId = qulaityId;
	}

	public void setReAdapter(BaseRecyclerAdapter reAdapter) {
		this.reAdapter = reAdapter;
	}

	public void setSecondeBean(SecondModuleGson.DataDTO secondeBean) {
		this.secondeBean = secondeBean;
	}

	public void setSelect(int select) {
		this.select = select;
	}

	public void setSpan(SpannableStringBuilder span) {
		this.span = span;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public void setThreeBean(ThreeModuleGson.DataDTO threeBean) {
		this.threeBean = threeBean;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setTwoSubBean(List<SelectBean> twoSubBean) {
		this.twoSubBean = twoSubBean;
	}

	public void setTwoType(ChildTypesGson.OneType.TwoType twoType) {
		this.twoType = twoType;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVttUrl(String vttUrl) {
		this.vttUrl = vttUrl;
	}

	public void setYear(int year) {
		this.year = year;
	}

	/**
	 * Sets num and name; SelectBean(int) sets id instead, so the argument count decides which int
	 * field is filled.
	 */
	public SelectBean(int num, String name) {
		this.num = num;
		this.name = name;
	}

	/**
	 * Overloads taking a String and a number resolve by argument type: new SelectBean("x", 2)
	 * picks the int version and sets imgT to 2 with speed 0.0, while new SelectBean("x", 2f) lands
	 * here and sets speed to 2.0 with imgT 0.
	 */
	public SelectBean(String name, float speed) {
		this.name = name;
		this.speed = speed;
	}

	/**
	 * The first int goes to imgT and the second to imgF, the reverse of the field declaration
	 * order, so swapping the arguments swaps the two stored values.
	 */
	public SelectBean(int imgT, int imgF, String name, OnClickListener listen, int select) {
		this.imgT = imgT;
		this.imgF = imgF;
		this.name = name;
		this.listen = listen;
		this.select = select;
	}

	public SelectBean(String name, int imgT) {
		this.name = name;
		this.imgT = imgT;
	}

	public SelectBean() {}

	public SelectBean(int id) {
		this.id = id;
	}

	public SelectBean(String name) {
		this.name = name;
	}

	/**
	 * The second String goes into Quality, leaving qulaityId at 0 until setQulaityId is called.
	 */
	public SelectBean(String name, String quality) {
		this.name = name;
		Quality = quality;
	}
}
