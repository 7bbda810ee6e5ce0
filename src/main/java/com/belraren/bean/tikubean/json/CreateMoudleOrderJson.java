/*
 * Holds a module order request made up of a MoudleType code and a Pid.
 */
package com.belraren.bean.tikubean.json;

public class CreateMoudleOrderJson {

    //MoudleType 购买模块类型 1单一科目，2整套体系
    public static  int type_moudle = 1;
    /**
     * These constants are static but not final, so any code can reassign them.
     */
    public static  int type_system = 2;

    /**
     * Expected to hold type_moudle or type_system, though nothing here checks the value.
     */
    private int MoudleType;
    private int Pid;

    public int getMoudleType() {
        return MoudleType;
    }

    public void setMoudleType(int MoudleType) {
        this.MoudleType = MoudleType;
    }

    public int getPid() {
        return Pid;
    }

    public void setPid(int Pid) {
        this.Pid = Pid;
    }


}
