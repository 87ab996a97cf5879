/*
 * Gson type token for plain Object; Gson then maps JSON to maps, lists, strings and numbers.
 */
package app.network;

import com.google.gson.reflect.TypeToken;

public final class ObjectType2 extends TypeToken<Object> {

}
