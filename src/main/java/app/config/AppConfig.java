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
}
