/*
 * Models a nested structure whose object keys are numeric strings. Gson's SerializedName binds
 * each such key to a Java field named fieldN, because a Java identifier cannot be a bare number.
 * The top level carries versions, a VersionsBean, and grade, a string-to-string map. VersionsBean
 * holds list values under keys "0" and "2" and nested objects under keys "4" and "5", and each
 * nested object has its own sparse set of numeric keys. For example,
 * {"versions":{"0":["a"],"5":{"1":"x"}}} gives getField0() = ["a"], getField5().getField1() = "x"
 * and getField4() = null.
 */
package com.valrira.mchelp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class CustomizedConditionBean {
    
    /**
     * Stays null when the input has no versions entry, so callers must check it before calling
     * into VersionsBean.
     */
    private VersionsBean versions;
    /**
     * Keeps the key-value pairs exactly as given, and the getter hands back this same map, so
     * changes made through it show up here.
     */
    private Map<String,String> grade;
    public VersionsBean getVersions() {
        return versions;
    }
    
    public void setVersions(VersionsBean versions) {
        this.versions = versions;
    }
    
    public Map<String, String> getGrade() {
        return grade;
    }
    
    public void setGrade(Map<String, String> grade) {
        this.grade = grade;
    }
    
    /**
     * Static, so it can be created without a CustomizedConditionBean instance. Gson skips keys
     * this class does not declare, such as "1" or "3" at this level.
     */
    public static class VersionsBean {
        /**
         * Binds the key "0". The name field0 is only a Java label, so renaming the field does not
         * change which key is read.
         */
        @SerializedName("0")
        private List<String> field0;
        
        /**
         * Declared ahead of the field it returns, which Java allows because members resolve
         * regardless of their order.
         */
        public VersionFiveBean getField5() {
            return field5;
        }
        
        public void setField5(VersionFiveBean field5) {
            this.field5 = field5;
        }
        
        /**
         * Key "5" maps to an object, not a list, so its value must be a JSON object with
         * numeric-string keys or Gson reports an error for this field.
         */
        @SerializedName("5")
        private VersionFiveBean field5;
        /**
         * Key "2" is read as a list of strings, like key "0".
         */
        @SerializedName("2")
        private List<String> field2;
        
        /**
         * Key "4" has a different key set from key "5", so it uses VersionFourBean rather than
         * VersionFiveBean.
         */
        @SerializedName("4")
        private VersionFourBean field4;
        
        public VersionFourBean getField4() {
            return field4;
        }
        
        public void setField4(VersionFourBean field4) {
            this.field4 = field4;
        }
        
        public List<String> getField0() {
            return field0;
        }
        
        /**
         * Returns the same list as getField0(), since both names read field0, so a change made
         * through either shows through the other. Gson maps fields, not getters, so this method
         * adds no JSON key.
         */
        public List<String> get_$0() {
            return field0;
        }
        
        public void setField0(List<String> field0) {
            this.field0 = field0;
        }
        
        public List<String> getField2() {
            return field2;
        }
        
        public void setField2(List<String> field2) {
            this.field2 = field2;
        }
        
        /**
         * Holds the thirteen string keys 0, 1, 2, 3, 7, 9, 10, 12, 15, 16, 18, 19 and 21. Any of
         * them absent from the input stays null, and keys outside this set are skipped.
         */
        public static class VersionFiveBean {
            /**
             * Every value here is a String. Gson accepts a JSON number and turns it into its text,
             * while a JSON object under one of these keys is an error.
             */
            @SerializedName("0")
            private String field0;
            @SerializedName("1")
            private String field1;
            @SerializedName("2")
            private String field2;
            @SerializedName("3")
            private String field3;
            @SerializedName("7")
            private String field7;
            @SerializedName("9")
            private String field9;
            /**
             * Key "10" is matched as the whole string, not as the number ten, so a key written
             * "010" would not reach this field.
             */
            @SerializedName("10")
            private String field10;
            @SerializedName("12")
            private String field12;
            @SerializedName("15")
            private String field15;
            @SerializedName("16")
            private String field16;
            @SerializedName("18")
            private String field18;
            @SerializedName("19")
            private String field19;
            @SerializedName("21")
            private String field21;
            
            public String getField0() {
                return field0;
            }
            
            public void setField0(String field0) {
                this.field0 = field0;
            }
            
            public String getField1() {
                return field1;
            }
            
            public void setField1(String field1) {
                this.field1 = field1;
            }
            
            public String getField2() {
                return field2;
            }
            
            public void setField2(String field2) {
                this.field2 = field2;
            }
            
            public String getField3() {
                return field3;
            }
            
            public void setField3(String field3) {
                this.field3 = field3;
            }
            
            public String getField7() {
                return field7;
            }
            
            public void setField7(String field7) {
                this.field7 = field7;
            }
            
            public String getField9() {
                return field9;
            }
            
            public void setField9(String field9) {
                this.field9 = field9;
            }
            
            public String getField10() {
                return field10;
            }
            
            public void setField10(String field10) {
                this.field10 = field10;
            }
            
            public String getField12() {
                return field12;
            }
            
            public void setField12(String field12) {
                this.field12 = field12;
            }
            
            public String getField15() {
                return field15;
            }
            
            public void setField15(String field15) {
                this.field15 = field15;
            }
            
            public String getField16() {
                return field16;
            }
            
            public void setField16(String field16) {
                this.field16 = field16;
            }
            
            public String getField18() {
                return field18;
            }
            
            public void setField18(String field18) {
                this.field18 = field18;
            }
            
            public String getField19() {
                return field19;
            }
            
            public void setField19(String field19) {
                this.field19 = field19;
            }
            
            public String getField21() {
                return field21;
            }
            
            public void setField21(String field21) {
                this.field21 = field21;
            }
        }
        
        /**
         * Holds the fourteen string keys 1, 2, 3, 4, 6, 7, 8, 12, 13, 14, 16, 17, 20 and 21. It
         * has no key 0, so a "0" entry under key "4" is dropped.
         */
        public static class VersionFourBean {
            @SerializedName("1")
            private String field1;
            @SerializedName("2")
            private String field2;
            @SerializedName("3")
            private String field3;
            @SerializedName("4")
            private String field4;
            @SerializedName("6")
            private String field6;
            @SerializedName("7")
            private String field7;
            @SerializedName("8")
            private String field8;
            @SerializedName("12")
            private String field12;
            @SerializedName("13")
            private String field13;
            @SerializedName("14")
            private String field14;
            @SerializedName("16")
            private String field16;
            @SerializedName("17")
            private String field17;
            @SerializedName("20")
            private String field20;
            @SerializedName("21")
            private String field21;
            
            public String getField1() {
                return field1;
            }
            
            public void setField1(String field1) {
                this.field1 = field1;
            }
            
            public String getField2() {
                return field2;
            }
            
            public void setField2(String field2) {
                this.field2 = field2;
            }
            
            public String getField3() {
                return field3;
            }
            
            public void setField3(String field3) {
                this.field3 = field3;
            }
            
            public String getField4() {
                return field4;
            }
            
            public void setField4(String field4) {
                this.field4 = field4;
            }
            
            public String getField6() {
                return field6;
            }
            
            public void setField6(String field6) {
                this.field6 = field6;
            }
            
            public String getField7() {
                return field7;
            }
            
            public void setField7(String field7) {
                this.field7 = field7;
            }
            
            public String getField8() {
                return field8;
            }
            
            public void setField8(String field8) {
                this.field8 = field8;
            }
            
            public String getField12() {
                return field12;
            }
            
            public void setField12(String field12) {
                this.field12 = field12;
            }
            
            public String getField13() {
                return field13;
            }
            
            public void setField13(String field13) {
                this.field13 = field13;
            }
            
            public String getField14() {
                return field14;
            }
            
            public void setField14(String field14) {
                this.field14 = field14;
            }
            
            public String getField16() {
                return field16;
            }
            
            public void setField16(String field16) {
                this.field16 = field16;
            }
            
            public String getField17() {
                return field17;
            }
            
            public void setField17(String field17) {
                this.field17 = field17;
            }
            
            public String getField20() {
                return field20;
            }
            
            public void setField20(String field20) {
                this.field20 = field20;
            }
            
            public String getField21() {
                return field21;
            }
            
            public void setField21(String field21) {
                this.field21 = field21;
            }
        }
    }
}
