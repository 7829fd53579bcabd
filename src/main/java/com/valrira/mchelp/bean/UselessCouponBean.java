/*
 * Wraps a list of expired coupon entries, each a flat record of usability, type name, name, expiry
 * time, id, type and status. The list is null until setExpired is called, and getExpired returns
 * the stored reference itself.
 */
package com.valrira.mchelp.bean;

import java.util.List;

public class UselessCouponBean {

    private List<ExpiredEntity> expired;

    public void setExpired(List<ExpiredEntity> expired) {
        this.expired = expired;
    }

    public List<ExpiredEntity> getExpired() {
        return expired;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing UselessCouponBean; code
     * outside must write outer.new ExpiredEntity().
     */
    public class ExpiredEntity {

        /**
         * usable is an int while status and type are strings, so each must be compared in its own
         * type.
         */
        private int usable;
        private String type_name;
        private String name;
        private String expire_time;
        private String id;
        private String type;
        private String status;

        public void setUsable(int usable) {
            this.usable = usable;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getUsable() {
            return usable;
        }

        public String getType_name() {
            return type_name;
        }

        public String getName() {
            return name;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }
    }
}
