/*
 * Holds one city as parsed by Gson from the area JSON: its code, letter, name, parent province
 * code and list of districts. It supplies its name as the text a picker column shows.
 */
package com.talrotec.app.util.city;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

//Gson 解析类
public class CityBean implements IPickerViewData {


    private String Code;
    private String Letter;
    private String Name;
    private String ProvinceCode;//省code

    /**
     * District entries under this city. CityUtils.initJsonData iterates this list without a null
     * check, so each parsed city needs a children array.
     */
    private List<RegionBean> children;

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        ProvinceCode = provinceCode;
    }

    public List<RegionBean> getChildren() {
        return children;
    }

    public void setChildren(List<RegionBean> children) {
        this.children = children;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getLetter() {
        return Letter;
    }

    public void setLetter(String Letter) {
        this.Letter = Letter;
    }


    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    //-----实现IPickerViewData接口，这个用来显示在PickerView上面的字符串，PickerView会通过getPickerViewText方法获取字符串显示出来。
    @Override
    public String getPickerViewText() {
        return this.Name;
    }

}
