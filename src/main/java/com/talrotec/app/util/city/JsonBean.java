/*
 * Serves two roles. As a Gson target it holds one province with its code, letter, name and city
 * list; as the value returned by CityUtils.initJsonData it carries only the three picker lists.
 * Its name is what the first picker column displays.
 */
package com.talrotec.app.util.city;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class JsonBean implements IPickerViewData {


    private String Code;
    private String Letter;
    private String Name;
    private List<CityBean> children;

    //PickerView 需要的数据
    private List<JsonBean> options1Items;
    private ArrayList<ArrayList<CityBean>> options2Items;
    private ArrayList<ArrayList<ArrayList<RegionBean>>> options3Items;

    //PickerView 需要的数据
    public List<JsonBean> getOptions1Items() {
        return options1Items;
    }

    public void setOptions1Items(List<JsonBean> options1Items) {
        this.options1Items = options1Items;
    }

    public ArrayList<ArrayList<CityBean>> getOptions2Items() {
        return options2Items;
    }

    public void setOptions2Items(ArrayList<ArrayList<CityBean>> options2Items) {
        this.options2Items = options2Items;
    }

    public ArrayList<ArrayList<ArrayList<RegionBean>>> getOptions3Items() {
        return options3Items;
    }

    public void setOptions3Items(ArrayList<ArrayList<ArrayList<RegionBean>>> options3Items) {
        this.options3Items = options3Items;
    }


    public List<CityBean> getChildren() {
        return children;
    }

    public void setChildren(List<CityBean> children) {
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

    //接口使用，落实一个方法，必须
    @Override
    public String getPickerViewText() {
        return this.Name;
    }

}
