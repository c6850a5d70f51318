/*
 * Holds msg and, two levels down in data.wxpaydata, the app id, merchant id, prepay id, nonce,
 * timestamp and signature.
 */
package com.solterix.seafarer.trainning.bean;

/**
 * Reply of the WeChat pay-init request: the fields of the WeChat pay request.
 */
public class WxPayBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private WxpaydataBean wxpaydata;

        public WxpaydataBean getWxpaydata() {
            return wxpaydata;
        }

        /**
         * Every field is a String, timestamp included, so the values are passed on unchanged as
         * text.
         */
        public static class WxpaydataBean {
            private String appid;
            private String mch_id;
            private String prepay_id;
            private String nonce_str;
            private String timestamp;
            /**
             * The WeChat pay signature is computed over the other request fields, so none of them
             * may be altered after the reply is read, or the signature no longer matches.
             */
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getMch_id() {
                return mch_id;
            }

            public String getPrepay_id() {
                return prepay_id;
            }

            public String getNonce_str() {
                return nonce_str;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
