/*
 * Builds the three cascading lists that a province–city–district picker needs from a JSON asset.
 * getJson reads the asset into one string, and parseData uses Gson to turn the top-level array
 * into JsonBean provinces. initJsonData then walks the provinces, their cities and each city's
 * districts to fill parallel lists, where index i of the city list and of the district list both
 * belong to province i. The result is returned inside a fresh JsonBean that serves only as a
 * holder for those three lists.
 */
package com.talrotec.app.util.city;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;

public class CityUtils {

    //读取assets中的json文件
    public static String getJson(Context context, String fileName) {

        // Lines are appended without separators, which does no harm to JSON. On an IOException the
        // text read so far, possibly empty, is returned.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }

    /**
     * 解析assets中的json数据，生成省、市、区三级列表
     */
    public static JsonBean initJsonData(Context context) {
        //  获取assets目录下的json文件数据
        String JsonData = getJson(context, "ningxiacity.json");
        ArrayList<JsonBean> jsonBean = new ArrayList<>();
        JsonBean bean = new JsonBean();

        ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<RegionBean>>> options3Items = new ArrayList<>();
        // An empty or unparsable asset yields an empty list, so all three returned lists come back
        // empty.
        jsonBean = parseData(JsonData);//用Gson 转成实体
        //循环体
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<CityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<RegionBean>> provincerea = new ArrayList<>();//该省的所有地区列表（第三极）
            // Assumes every province and city has a non-null children list; a missing one throws a
            // NullPointerException here or in the loop below.
            for (int j = 0; j < jsonBean.get(i).getChildren().size(); j++) {//遍历该省份的所有城市
                CityBean cityBean = jsonBean.get(i).getChildren().get(j);
                cityList.add(cityBean);
                ArrayList<RegionBean> cityAreaList = new ArrayList<>();//该城市的所有地区列表
                for (int i1 = 0; i1 < jsonBean.get(i).getChildren().get(j).getChildren().size(); i1++) {
                    //跳过"市辖区"
                    if (!"市辖区".equals(jsonBean.get(i).getChildren().get(j).getChildren().get(i1).getName())) {
                        cityAreaList.add(jsonBean.get(i).getChildren().get(j).getChildren().get(i1));

                    }
                }

                provincerea.add(cityAreaList);      //添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(provincerea);
        }
        bean.setOptions1Items(jsonBean); //省级列表
        bean.setOptions2Items(options2Items); //市级列表
        bean.setOptions3Items(options3Items); //区级列表
        return bean;
    }


    //json解析
    public static ArrayList<JsonBean> parseData(String result) {//Gson 解析

        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

}
