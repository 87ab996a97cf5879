/*
 * A Gson type token for ArrayList<VipPriceBean> that has the same type as VipPriceTypeToken, so
 * either one yields the same parsed list.
 */
package app.mvvm.listener;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;
import com.prilario.gmidphoto.mvvm.view.activity.OpenVipActivity;

import java.util.ArrayList;

public class VipPriceTypeTokenAlt extends TypeToken<ArrayList<VipPriceBean>> {

    public VipPriceTypeTokenAlt(OpenVipActivity activity) {

    }

}
