// Stand-in for cn.fly.verify.datatype.UiSettings (library not served by any registry): only the members
// this app calls. The look of the one-click sign-in page, built with UiSettings.Builder: each setter
// keeps its value (resource ids, offsets in dp, flags, texts) under the setter's name.
package cn.fly.verify.datatype;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Each Builder setter only records its argument in a map, under the setter's name without "set".
 * build() copies that map into an unmodifiable one, and nothing reads it except toString. In the
 * SDK, these settings shape the one-click sign-in page that verify shows. Here no page is shown,
 * so none of these values has any effect.
 */
public class UiSettings {
    private final Map<String, Object> values;

    private UiSettings(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    @Override
    public String toString() {
        return "UiSettings" + values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder setTranslateAnim(boolean value) {
            values.put("TranslateAnim", value);
            return this;
        }

        public Builder setBackgroundClickClose(boolean value) {
            values.put("BackgroundClickClose", value);
            return this;
        }

        public Builder setNavColorId(int value) {
            values.put("NavColorId", value);
            return this;
        }

        public Builder setImmersiveTheme(boolean value) {
            values.put("ImmersiveTheme", value);
            return this;
        }

        public Builder setImmersiveStatusTextColorBlack(boolean value) {
            values.put("ImmersiveStatusTextColorBlack", value);
            return this;
        }

        public Builder setNavTransparent(boolean value) {
            values.put("NavTransparent", value);
            return this;
        }

        public Builder setNavHidden(boolean value) {
            values.put("NavHidden", value);
            return this;
        }

        public Builder setBackgroundImgId(int value) {
            values.put("BackgroundImgId", value);
            return this;
        }

        public Builder setNavTextId(int value) {
            values.put("NavTextId", value);
            return this;
        }

        public Builder setNavTextSize(int value) {
            values.put("NavTextSize", value);
            return this;
        }

        public Builder setNavTextColorId(int value) {
            values.put("NavTextColorId", value);
            return this;
        }

        public Builder setNavCloseImgId(int value) {
            values.put("NavCloseImgId", value);
            return this;
        }

        public Builder setNavCloseImgHidden(boolean value) {
            values.put("NavCloseImgHidden", value);
            return this;
        }

        public Builder setLogoImgId(int value) {
            values.put("LogoImgId", value);
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            values.put("LogoHidden", value);
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            values.put("LogoOffsetY", value);
            return this;
        }

        public Builder setLogoAlignParentRight(boolean value) {
            values.put("LogoAlignParentRight", value);
            return this;
        }

        public Builder setNumberColorId(int value) {
            values.put("NumberColorId", value);
            return this;
        }

        public Builder setNumberSizeId(int value) {
            values.put("NumberSizeId", value);
            return this;
        }

        public Builder setNumberOffsetY(int value) {
            values.put("NumberOffsetY", value);
            return this;
        }

        public Builder setNumberAlignParentRight(boolean value) {
            values.put("NumberAlignParentRight", value);
            return this;
        }

        public Builder setSwitchAccText(int value) {
            values.put("SwitchAccText", value);
            return this;
        }

        public Builder setSwitchAccColorId(int value) {
            values.put("SwitchAccColorId", value);
            return this;
        }

        public Builder setSwitchAccTextSize(int value) {
            values.put("SwitchAccTextSize", value);
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            values.put("SwitchAccHidden", value);
            return this;
        }

        public Builder setSwitchAccOffsetY(int value) {
            values.put("SwitchAccOffsetY", value);
            return this;
        }

        public Builder setSwitchAccAlignParentRight(boolean value) {
            values.put("SwitchAccAlignParentRight", value);
            return this;
        }

        public Builder setLoginBtnImgId(int value) {
            values.put("LoginBtnImgId", value);
            return this;
        }

        public Builder setLoginBtnTextId(int value) {
            values.put("LoginBtnTextId", value);
            return this;
        }

        public Builder setLoginBtnTextColorId(int value) {
            values.put("LoginBtnTextColorId", value);
            return this;
        }

        public Builder setLoginBtnTextSize(int value) {
            values.put("LoginBtnTextSize", value);
            return this;
        }

        public Builder setLoginBtnOffsetY(int value) {
            values.put("LoginBtnOffsetY", value);
            return this;
        }

        public Builder setLoginBtnAlignParentRight(boolean value) {
            values.put("LoginBtnAlignParentRight", value);
            return this;
        }

        public Builder setCheckboxHidden(boolean value) {
            values.put("CheckboxHidden", value);
            return this;
        }

        public Builder setCheckboxImgId(int value) {
            values.put("CheckboxImgId", value);
            return this;
        }

        public Builder setCheckboxDefaultState(boolean value) {
            values.put("CheckboxDefaultState", value);
            return this;
        }

        public Builder setAgreementColorId(int value) {
            values.put("AgreementColorId", value);
            return this;
        }

        public Builder setCusAgreementNameId1(int value) {
            values.put("CusAgreementNameId1", value);
            return this;
        }

        public Builder setCusAgreementUrl1(String value) {
            values.put("CusAgreementUrl1", value);
            return this;
        }

        public Builder setCusAgreementColor1(int value) {
            values.put("CusAgreementColor1", value);
            return this;
        }

        public Builder setCusAgreementNameId2(int value) {
            values.put("CusAgreementNameId2", value);
            return this;
        }

        public Builder setCusAgreementUrl2(String value) {
            values.put("CusAgreementUrl2", value);
            return this;
        }

        public Builder setCusAgreementColor2(int value) {
            values.put("CusAgreementColor2", value);
            return this;
        }

        public Builder setAgreementGravityLeft(boolean value) {
            values.put("AgreementGravityLeft", value);
            return this;
        }

        public Builder setAgreementBaseTextColorId(int value) {
            values.put("AgreementBaseTextColorId", value);
            return this;
        }

        public Builder setAgreementOffsetY(int value) {
            values.put("AgreementOffsetY", value);
            return this;
        }

        public Builder setSloganTextSize(int value) {
            values.put("SloganTextSize", value);
            return this;
        }

        public Builder setSloganTextColor(int value) {
            values.put("SloganTextColor", value);
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            values.put("SloganOffsetY", value);
            return this;
        }

        public Builder setAgreementTextStart(int value) {
            values.put("AgreementTextStart", value);
            return this;
        }

        public Builder setAgreementTextAnd1(int value) {
            values.put("AgreementTextAnd1", value);
            return this;
        }

        public Builder setAgreementTextAnd2(int value) {
            values.put("AgreementTextAnd2", value);
            return this;
        }

        public Builder setAgreementTextEnd(String value) {
            values.put("AgreementTextEnd", value);
            return this;
        }

        public Builder setAgreementCmccText(int value) {
            values.put("AgreementCmccText", value);
            return this;
        }

        public Builder setAgreementCuccText(int value) {
            values.put("AgreementCuccText", value);
            return this;
        }

        public Builder setAgreementCtccText(int value) {
            values.put("AgreementCtccText", value);
            return this;
        }

        public Builder setAgreementPageCloseImg(int value) {
            values.put("AgreementPageCloseImg", value);
            return this;
        }

        public Builder setAgreementUncheckHintText(int value) {
            values.put("AgreementUncheckHintText", value);
            return this;
        }

        public UiSettings build() {
            return new UiSettings(values);
        }
    }
}
