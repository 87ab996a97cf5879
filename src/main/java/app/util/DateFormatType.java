/*
 * Names the date-time layouts used in the app, each constant overriding getPattern to return a
 * pattern string in the usual Java date letters (yyyy year, MM month, dd day, HH 24-hour hour, mm
 * minute, ss second).
 */
package app.util;

public enum DateFormatType {
    //2018-12-12 12:12:30
    ALL_TIME {
        @Override
        public String getPattern() {
            return "yyyy-MM-dd HH:mm:ss";
        }
    },
    ALL_TIME_CN {
        @Override
        public String getPattern() {
            // Same fields as ALL_TIME but with Chinese year, month and day characters between
            // them, e.g. 2018年12月12日 12:12:30.
            return "yyyy年MM月dd日 HH:mm:ss";
        }
    },
    //20181212121230
    ALL_TIME_HMS {
        @Override
        public String getPattern() {
            return "yyyyMMddHHmmss";
        }
    },

    //2018121212
    ALL_TIME_H {
        @Override
        public String getPattern() {
            return "yyyyMMddHH";
        }
    },

    //212030
    ALL_TIME_S {
        @Override
        public String getPattern() {
            // Time of day only, with no separators; HH is two-digit 24-hour, so 9:05:07 in the
            // evening gives 210507.
            return "HHmmss";
        }
    },

    //2018-12
    ONLY_MONTH {
        @Override
        public String getPattern() {
            return "yyyy-MM";
        }
    },

    //2018-12-12
    ONLY_DAY {
        @Override
        public String getPattern() {
            return "yyyy-MM-dd";
        }
    },
    //2018-12-12 12
    ONLY_HOUR {
        @Override
        public String getPattern() {
            return "yyyy-MM-dd HH";
        }
    },

    //2018-12-12 12:12
    ONLY_MINUTE {
        @Override
        public String getPattern() {
            return "yyyy-MM-dd HH:mm";
        }
    },
    //12-12
    ONLY_MONTH_DAY {
        @Override
        public String getPattern() {
            return "MM-dd";
        }
    },
    //12-12 15:50
    ONLY_MONTH_SEC2 {
        @Override
        public String getPattern() {
            return "MM-dd HH:mm";
        }
    },
    //12/12 15:50
    ONLY_MONTH_SEC {
        @Override
        public String getPattern() {
            // Differs from ONLY_MONTH_SEC2 only in the slash between month and day; neither
            // pattern has a seconds field.
            return "MM/dd HH:mm";
        }
    },
    //10:30:49
    ONLY_TIME {
        @Override
        public String getPattern() {
            return "HH:mm:ss";
        }
    },
    //10:30
    ONLY_HOUR_MINUTE {
        @Override
        public String getPattern() {
            return "HH:mm";
        }
    };

    /**
     * Abstract, so every constant must supply its own override or the enum does not compile.
     */
    public abstract String getPattern();
}
