/*
 * Models the result of a picture request: an id, a result URL, an int diameter and an optional
 * nested Advancedinfo. Advancedinfo records a qualified flag, a message string, boolean face
 * checks and int values for items such as glasses, hat and mask. Both classes are plain holders
 * with a getter and setter per field and a toString for logging. The outer toString prints the
 * nested object through its own toString.
 */
package com.prilario.gmidphoto.mvvm.model;

public class OneKeyPicResponse {

    /**
     * Null until setAdvancedinfo is called, so callers must null-check before reading any of its
     * fields.
     */
    private Advancedinfo advancedinfo;
    private String id;
    private String resulturl;
    /**
     * A primitive int, so a missing value reads as 0 rather than null and cannot be told apart
     * from a real 0.
     */
    private int diameter;

    /**
     * advancedinfo may be unset when this is called; it then prints as null.
     */
    @Override
    public String toString() {
        return "OneKeyPicResponse{" +
                "id='" + id + '\'' +
                ", resulturl='" + resulturl + '\'' +
                ", diameter=" + diameter +
                ", advancedinfo=" + advancedinfo +
                '}';
    }

    public Advancedinfo getAdvancedinfo() {
        return advancedinfo;
    }

    public int getDiameter() {
        return diameter;
    }

    public String getId() {
        return id;
    }

    public String getResulturl() {
        return resulturl;
    }

    public void setAdvancedinfo(Advancedinfo advancedinfo) {
        this.advancedinfo = advancedinfo;
    }

    public void setDiameter(int diameter) {
        this.diameter = diameter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResulturl(String resulturl) {
        this.resulturl = resulturl;
    }

    /**
     * A static nested class, so it can be created and filled without an outer OneKeyPicResponse
     * instance.
     */
    public static class Advancedinfo {
        /**
         * The booleans in this class default to false and the ints default to 0. An unset report
         * therefore reads as qualified=false and has_face=false.
         */
        private boolean qualified;
        private String msg_cn;
        private boolean has_face;
        private boolean ear_occlusion;
        private boolean eyebrow_occlusion;
        /**
         * The item fields below are ints rather than booleans, and the shown code puts no range on
         * them.
         */
        private int glasses;
        private int sunglasses;
        private int headphone;//头戴式有线/无线耳机
        private int earphone;//耳塞或入耳式耳机
        private int cellphone;
        private int earring;//耳饰
        private int mask;
        private int necklace;//项链、围巾
        private int hat;//帽子
        private boolean face_blur;
        private boolean face_overexposed;//面部过曝
        private boolean face_underexposed;//面部欠曝
        private boolean mouth_open;

        /**
         * Fields print in a different order from their declarations: hat follows has_face, and the
         * two occlusion flags come just before mouth_open. A fresh instance starts
         * "Advancedinfo{qualified=false, msg_cn='null', has_face=false, hat=0".
         */
        @Override
        public String toString() {
            return "Advancedinfo{" +
                    "qualified=" + qualified +
                    ", msg_cn='" + msg_cn + '\'' +
                    ", has_face=" + has_face +
                    ", hat=" + hat +
                    ", glasses=" + glasses +
                    ", sunglasses=" + sunglasses +
                    ", headphone=" + headphone +
                    ", earphone=" + earphone +
                    ", cellphone=" + cellphone +
                    ", earring=" + earring +
                    ", mask=" + mask +
                    ", necklace=" + necklace +
                    ", face_blur=" + face_blur +
                    ", face_overexposed=" + face_overexposed +
                    ", face_underexposed=" + face_underexposed +
                    ", eyebrow_occlusion=" + eyebrow_occlusion +
                    ", ear_occlusion=" + ear_occlusion +
                    ", mouth_open=" + mouth_open +
                    '}';
        }

        public int getCellphone() {
            return cellphone;
        }

        public int getEarphone() {
            return earphone;
        }

        public int getEarring() {
            return earring;
        }

        public int getGlasses() {
            return glasses;
        }

        public int getHat() {
            return hat;
        }

        public int getHeadphone() {
            return headphone;
        }

        public int getMask() {
            return mask;
        }

        /**
         * Returns the stored String as is, and null if it was never set.
         */
        public String getMsg_cn() {
            return msg_cn;
        }

        public int getNecklace() {
            return necklace;
        }

        public int getSunglasses() {
            return sunglasses;
        }

        /**
         * Boolean getters use the is prefix plus the underscore field name, as in isEar_occlusion,
         * while the int getters use get.
         */
        public boolean isEar_occlusion() {
            return ear_occlusion;
        }

        public boolean isEyebrow_occlusion() {
            return eyebrow_occlusion;
        }

        public boolean isFace_blur() {
            return face_blur;
        }

        public boolean isFace_overexposed() {
            return face_overexposed;
        }

        public boolean isFace_underexposed() {
            return face_underexposed;
        }

        public boolean isHas_face() {
            return has_face;
        }

        public boolean isMouth_open() {
            return mouth_open;
        }

        public boolean isQualified() {
            return qualified;
        }

        public void setCellphone(int cellphone) {
            this.cellphone = cellphone;
        }

        public void setEar_occlusion(boolean ear_occlusion) {
            this.ear_occlusion = ear_occlusion;
        }

        public void setEarphone(int earphone) {
            this.earphone = earphone;
        }

        public void setEarring(int earring) {
            this.earring = earring;
        }


        public void setEyebrow_occlusion(boolean eyebrow_occlusion) {
            this.eyebrow_occlusion = eyebrow_occlusion;
        }

        public void setFace_blur(boolean face_blur) {
            this.face_blur = face_blur;
        }

        public void setFace_overexposed(boolean face_overexposed) {
            this.face_overexposed = face_overexposed;
        }

        public void setFace_underexposed(boolean face_underexposed) {
            this.face_underexposed = face_underexposed;
        }

        public void setGlasses(int glasses) {
            this.glasses = glasses;
        }

        public void setHas_face(boolean has_face) {
            this.has_face = has_face;
        }

        public void setHat(int hat) {
            this.hat = hat;
        }

        public void setHeadphone(int headphone) {
            this.headphone = headphone;
        }

        public void setMask(int mask) {
            this.mask = mask;
        }

        public void setMouth_open(boolean mouth_open) {
            this.mouth_open = mouth_open;
        }

        public void setMsg_cn(String msg_cn) {
            this.msg_cn = msg_cn;
        }

        public void setNecklace(int necklace) {
            this.necklace = necklace;
        }

        public void setQualified(boolean qualified) {
            this.qualified = qualified;
        }

        public void setSunglasses(int sunglasses) {
            this.sunglasses = sunglasses;
        }
    }
}
