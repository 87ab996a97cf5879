package app.config;

/**
 * 配置文件
 */
public class AppConfig {
    /**
     * These are mutable static fields, so any code can change them at runtime.
     */
    public static String wechatAppId = "YOUR_WECHAT_APP_ID";

    public static String baseUrl = "https://files.idphoto.example/";

    public static String placeholder = "";
    public static String encodedData = "MaWQZ2jlW43hhC1/41UrHwSBxX9qNioBXDsSaWaiRaHajuX0h4+HnDooHpfUcP22hCbCE54eiGKKOoYHtTvtp7lN6SDKZnPPp1Zn608ROmCxT2Jdxjn7UvdPuVBX5EenOJQUXm6H3M192FlawH37HzDPFOXiYlYW2aKy140EBqhNLTWTb0Cd6vmtOxVuhZ8SgZYzVQcmJjgPo8z+fiOzqUVMW+xRR8DmZOcrdT0ibM9It/T+d++anU0KvL+zJDb5GHteVd8tX2uaXr23LYY+538NNUF8OZeKKljuuBq5iaVpQt5jz7wMYw==";

    /**
     * Server settings. Each Retrofit client reads its base URL when it is first built
     * (ApiClient.reset() drops the built clients); the interceptors read rsaPublicKey per request.
     * A run or test points them at its own server.
     */
    public static String apiBaseUrl = "http://192.168.3.43:20003";
    public static String feedbackBaseUrl = "http://203.0.113.43:20003";
    public static String beautyBaseUrl = "http://apicall.id-photo-verify.com";
    public static String ossUploadUrl = "https://uploads.example";
    // Base64 X.509 public key that the request envelope encrypts its AES key with.
    public static String rsaPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCHhUM2vlHEINGlqySUEjY+VR9IG8nGtFJHLr8/9w9PCahi211CDVH7+0wk6nred0qj4ljtw6IbJS8kDMF57z7sfCnbfk8WNih2z6i01sCL0A8LoUVLvlHWDFpTAUK6qBwUOZzpNVp7syiELt6UtzZQsjU+d9QUWLuVPigzw3YsBwIDAQAB";
}
