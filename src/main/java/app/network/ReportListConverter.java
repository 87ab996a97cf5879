package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ReportResponse;

import java.util.List;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

/**
 * Parses the reply with report tag groups (getReportList) into BaseResponse<List<ReportResponse>>,
 * or returns an empty BaseResponse when the text lacks "rc".
 */
public final class ReportListConverter implements Function<Object, Object> {

    public static final ReportListConverter INSTANCE = new ReportListConverter();

    @Override
    public BaseResponse<List<ReportResponse>> apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        String json = BodyReader.readBody(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        }
        return new Gson().fromJson(json, new ReportListType().getType());
    }
}
