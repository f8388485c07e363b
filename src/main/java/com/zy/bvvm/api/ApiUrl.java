/*
 * Collects server root addresses and the relative path prefixes that ApiService concatenates with
 * endpoint names to form request paths.
 */
package com.zy.bvvm.api;

public class ApiUrl {


    public static final String MY_URL2 = "http://192.168.1.13:81/";
    public static final String MY_URL = "http://datacenter.service.example/";
    public static final String BASE_URL = "http://api.service.example:81/";
    public static final String TEST_URL = "http://api.service.example:81/";
    public static final String USE_URL = "http://api.service.example:81/";
    public final static String authPath = "http://files.service.example/file/gmp/auth.png";
    /**
     * Every prefix below starts from this root and ends in a slash, so appending a name yields a
     * full relative path, e.g. ARTICLE_REVIEW + "factoryReview" is "api/review/factoryReview";
     * being static final concatenations of literals they are constant expressions, which
     * annotation values require.
     */
    public static final String ARTICLE_API = "api/";
    public static final String ARTICLE_REVIEW = ARTICLE_API + "review/";
    public static final String ARTICLE_INOCULATOR = ARTICLE_API + "inoculator/";
    public static final String ARTICLE_CATEGORY_TIMES = ARTICLE_API + "categoryTimes/";
    public static final String ARTICLE_USER = ARTICLE_API + "user/";

    public static final String ARTICLE_CHIP = ARTICLE_API + "chip/";
    //区域
    public static final String AREA = ARTICLE_API + "area/";
    // 品类
    public static final String ARTICLE_VACCINECATEGORY = ARTICLE_API + "vaccineCategory/";
    // 疫苗管理
    public static final String ARTICLE_VACCINEMANAGEMENT = ARTICLE_API + "vaccineManagement/";
    public static final String ARTICLE_MANAGER = ARTICLE_API + "manager/";
    //认证
    public static final String ARTICLE_LIST = ARTICLE_API + "auth/";
}
