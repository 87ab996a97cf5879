/*
 * A Gson type token whose subclass fixes the generic type List<String>, so getType() keeps the
 * element type.
 */
package app.mvvm.listener;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.view.activity.ServiceSmartActivity;

import java.util.List;

public class ServiceSmartTypeToken extends TypeToken<List<String>> {

    public ServiceSmartTypeToken(ServiceSmartActivity activity) {

    }

}
