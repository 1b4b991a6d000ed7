/*
 * Holds one district as parsed by Gson, with its city code, names and letter. Gson fills the
 * fields by their exact capitalised names, and getPickerViewText shows only Name in the picker's
 * third column.
 */
package com.talrotec.app.util.city;

import com.contrarywind.interfaces.IPickerViewData;

public class RegionBean implements IPickerViewData {


    private String CityCode;
    private String EnName;
    private String Name;
    private String ShortName;
    private String Letter;

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String CityCode) {
        this.CityCode = CityCode;
    }

    public String getEnName() {
        return EnName;
    }

    public void setEnName(String EnName) {
        this.EnName = EnName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String ShortName) {
        this.ShortName = ShortName;
    }

    public String getLetter() {
        return Letter;
    }

    public void setLetter(String Letter) {
        this.Letter = Letter;
    }


    //实现IPickerViewData接口，这个用来显示在PickerView上面的字符串，PickerView会通过getPickerViewText方法获取字符串显示出来。
    @Override
    public String getPickerViewText() {
        // Returns null if the JSON entry had no Name field, since nothing sets a default.
        return this.Name;
    }
}
