/*
 * A Gson type token whose subclass carries ArrayList<VipPriceBean>, letting VIP price JSON parse
 * into typed beans.
 */
package app.mvvm.listener;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;
import com.prilario.gmidphoto.mvvm.view.activity.OpenVipActivity;

import java.util.ArrayList;

public class VipPriceTypeToken extends TypeToken<ArrayList<VipPriceBean>> {

    public VipPriceTypeToken(OpenVipActivity activity) {

    }
}
