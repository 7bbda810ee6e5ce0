/*
 * Lets the user enter or edit a delivery address: name, an 11-digit phone, a region chosen in a
 * three-level province/city/district picker, and a detail line. The region data is read from a
 * bundled JSON asset into `addrBean`, and `initAddressPickers` wires three cascading lists, where
 * each pick fills the next level's list. A district pick closes the picker overlay and writes
 * `province|city|district` into `textView4`. `submit` validates the fields, then either forwards
 * an update bean to `AddressActivity` (edit mode) or posts a new address through `ApiClient2`.
 */
package com.belraren.pay

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import app.adapter.ListBaseAdapter
import app.api.ApiClient2
import app.shell.BaseActivity
import app.ui.binding.SearchFilterBinding
import app.util.PrefsUtil
import app.util.ToastUtils
import com.belraren.R
import com.belraren.base.BaseApplication
import com.belraren.bean.AddrBean
import com.belraren.bean.gsonbean.AddAddressGsonbean
import com.belraren.bean.gsonbean.UpdateAddressJson
import com.belraren.bean.json.AddAddressJson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class AddAddrActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in `loadParams`; reading it before then throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: SearchFilterBinding
    private var addrBean: AddrBean? = null
    /**
     * Backing lists for the three picker levels; the city and district lists are replaced on each
     * pick at the level above.
     */
    private var list_sheng: ArrayList<AddrBean.AddressBean>? = null
    private var list_shi: ArrayList<AddrBean.AddressBean.CBean>? = null
    private var list_qu: ArrayList<String>? = null
    private var provinceAdapter: ListBaseAdapter<AddrBean.AddressBean>? = null
    private var cityAdapter: ListBaseAdapter<AddrBean.AddressBean.CBean>? = null
    private var districtAdapter: ListBaseAdapter<String>? = null
    /**
     * Names of the current picks; adapters compare against them to highlight the chosen row, and
     * the district click joins them into `textView4`.
     */
    private var province: String = ""
    private var city: String = ""
    private var district: String = ""
    private var launchIntent: Intent? = null
    /**
     * Set only in edit mode, from the "Id" extra; `submit` parses it as an Int.
     */
    private var Id: String? = null
    private var title: String? = null
    private var inputMethodManager: InputMethodManager? = null
    override fun initView() {
        inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        launchIntent = this.intent
        title = launchIntent?.getStringExtra("title")
        binding.bottom.titleView.text = title
        // In edit mode the fields are pre-filled from the launch extras.
        if (title == "编辑地址") {
            binding.ET1.setText(launchIntent?.getStringExtra("name"))
            binding.ET2.setText(launchIntent?.getStringExtra("phone"))
            binding.textView4.text = launchIntent?.getStringExtra("address")
            binding.ET3.setText(launchIntent?.getStringExtra("detail"))
            Id = launchIntent?.getStringExtra("Id")
        }
        // Returning false leaves the editor action to its default handling after `submit` runs.
        binding.ET3.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) submit()
            false
        }
        // Region data (province / city / district) is bundled as JSON in the assets
        try {
            // Lines are joined without separators into one string before the Gson parse; `use`
            // closes the reader even if reading throws.
            val inputStream = assets.open("address2023.txt")
            val reader = BufferedReader(InputStreamReader(inputStream))
            var s = ""
            var line: String?
            reader.use { r -> while (r.readLine().also { line = it } != null) s += line }
            addrBean = BaseApplication.getGson().fromJson(s, AddrBean::class.java)
            // Only runs if reading succeeded; after a caught `IOException`, `addrBean` stays null
            // and the lists get no adapters.
            initAddressPickers()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun initExtra() {
        binding.bottom.imageView.setOnClickListener(this)
        binding.textView2.setOnClickListener(this)
        binding.RL1.setOnClickListener(this)
        super.initExtra()
    }

    override fun loadParams() {
        statusBarTint = true
        binding = SearchFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Checks run in order and only the first failing one shows a toast. The phone check looks only
     * at length, so any 11 characters pass.
     */
    fun submit() {
        if (TextUtils.isEmpty(binding.ET1.text)) {
            Toast.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show()
        } else if (binding.ET2.text.toString().length != 11) Toast.makeText(
            this,
            "请输入正确手机号",
            Toast.LENGTH_SHORT
        ).show() else if (binding.textView4.text.toString() == "" || binding.textView4.text == null) Toast.makeText(
            this,
            "请选择地区",
            Toast.LENGTH_SHORT
        ).show() else if (binding.ET3.text.toString() == "" || binding.ET3.text == null) Toast.makeText(
            this,
            "请填写地址",
            Toast.LENGTH_SHORT
        ).show() else if (title == "编辑地址") {
            // Edit mode makes no request here; it hands an `UpdateAddressJson` to
            // `AddressActivity` under the "bean" extra.
            val intent = Intent(this, AddressActivity::class.java)
            val addAddressJson = UpdateAddressJson()
            addAddressJson.sign = PrefsUtil.getPrefString("sign")
            addAddressJson.uid = PrefsUtil.getPrefString("uid")
            addAddressJson.name = binding.ET1.text.toString()
            // Region and detail are joined with "|". For example, picks A, B, C and detail "Room
            // 5" give "A|B|C|Room 5".
            addAddressJson.address = binding.textView4.text.toString() + "|" + binding.ET3.text.toString()
            addAddressJson.id = Id!!.toInt()
            addAddressJson.phone = binding.ET2.text.toString()
            intent.putExtra("bean", addAddressJson)
            startActivity(intent)
        } else {
            val addAddressJson = AddAddressJson()
            addAddressJson.name = binding.ET1.text.toString()
            addAddressJson.phone = binding.ET2.text.toString()
            addAddressJson.address = binding.textView4.text.toString() + "|" + binding.ET3.text.toString()
            addAddressJson.sign = PrefsUtil.getPrefString("sign")
            addAddressJson.uid = PrefsUtil.getPrefString("uid")
            val json = BaseApplication.getGson().toJson(addAddressJson)
            // Add mode posts the serialized `AddAddressJson`; the callback receives the response
            // body and HTTP status.
            ApiClient2.getInstance().addAddress(json) { response: String, statusCode: Int ->
                if (statusCode == 200) {
                    val gsonId = BaseApplication.getGson().fromJson(
                        response, AddAddressGsonbean::class.java
                    )
                    // The toast below shows the server message on any HTTP 200. Navigation also
                    // needs the body code to be "200".
                    if (gsonId.code == "200") {
                        // Navigation happens only while `EnsureActivity.getInstance()` returns
                        // non-null; the new address is passed as the "bean" extra.
                        if (EnsureActivity.getInstance() != null) {
                            val intent = Intent(this@AddAddrActivity, EnsureActivity::class.java)
                            intent.putExtra("bean", addAddressJson)
                            startActivity(intent)
                        }
                    }
                    ToastUtils.showAppToast(gsonId.message)
                }
            }
        }
    }

    fun initAddressPickers() {
        list_sheng = ArrayList()
        // Copies the provinces into `list_sheng`. This throws if `addrBean` is null.
        for (i in addrBean!!.address.indices) {
            list_sheng!!.add(addrBean!!.address[i])
        }
        provinceAdapter = object : ListBaseAdapter<AddrBean.AddressBean>(list_sheng, R.layout.textview_dot) {
            override fun bindView(holder: ListBaseAdapter.ViewHolder, provinceBean: AddrBean.AddressBean) {
                // Highlights the row whose name matches the current pick. This is why each click
                // handler updates the pick before calling `notifyDataSetChanged`.
                holder.setTextHighlight(R.id.text, provinceBean.n, province)
            }
        }
        binding.LVProvince.setAdapter(provinceAdapter)
        // A province pick resets the city and district tabs to the placeholder, hides the district
        // list, switches to the city tab and rebuilds the city list from that province's `c`.
        binding.LVProvince.setOnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
            province = list_sheng!![position].n
            provinceAdapter?.notifyDataSetChanged()
            binding.RB1.text = province
            binding.RB3.visibility = View.INVISIBLE
            binding.RB2.text = "请选择"
            binding.RB3.text = "请选择"
            binding.LVRegion.visibility = View.INVISIBLE
            binding.RB2.visibility = View.VISIBLE
            binding.RB2.isChecked = true
            binding.LVCity.visibility = View.VISIBLE
            list_shi = ArrayList()
            for (i in list_sheng!![position].c.indices) {
                list_shi!!.add(list_sheng!![position].c[i])
            }
            cityAdapter = object : ListBaseAdapter<AddrBean.AddressBean.CBean>(list_shi, R.layout.textview_dot) {
                override fun bindView(holder: ListBaseAdapter.ViewHolder, cityBean: AddrBean.AddressBean.CBean) {
                    holder.setTextHighlight(R.id.text, cityBean.n, city)
                }
            }
            binding.LVCity.setAdapter(cityAdapter)
        }
        // A city pick shows and checks the district tab, then rebuilds the district list from that
        // city's `a`.
        binding.LVCity.setOnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
            city = list_shi!![position].n
            cityAdapter!!.notifyDataSetChanged()
            binding.RB2.text = city
            binding.RB3.visibility = View.VISIBLE
            binding.RB3.text = "请选择"
            binding.LVRegion.visibility = View.VISIBLE
            binding.RB3.isChecked = true
            list_qu = ArrayList()
            for (i in list_shi!![position].a.indices) {
                list_qu!!.add(list_shi!![position].a[i])
            }
            districtAdapter = object : ListBaseAdapter<String>(list_qu, R.layout.textview_dot) {
                override fun bindView(holder: ListBaseAdapter.ViewHolder, districtName: String) {
                    holder.setTextHighlight(R.id.text, districtName, district)
                }
            }
            binding.LVRegion.setAdapter(districtAdapter)
        }
        binding.LVRegion.setOnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
            district = list_qu!![position]
            binding.RB3.text = district
            districtAdapter!!.notifyDataSetChanged()
            binding.RL2.visibility = View.INVISIBLE
            binding.textView4.text = "$province|$city|$district"
        }
    }

    override fun onBackPressed() {
        // Back first closes an open picker overlay; only when the overlay is hidden does it leave
        // the screen.
        if (binding.RL2.visibility == View.VISIBLE) binding.RL2.visibility = View.INVISIBLE else super.onBackPressed()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.image_view -> onBackPressed()
            R.id.textView2 -> {
                // Show the region picker and hide the soft keyboard
                binding.RL2.visibility = View.VISIBLE
                // Uses the clicked view's window token so the keyboard from the text fields does
                // not cover the picker.
                inputMethodManager!!.hideSoftInputFromWindow(v.windowToken, 0)
            }
            R.id.RL1 -> submit()
        }
    }
}
