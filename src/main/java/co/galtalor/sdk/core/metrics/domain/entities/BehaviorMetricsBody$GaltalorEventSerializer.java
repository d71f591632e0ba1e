/*
 * Gson JsonSerializer exposed as one shared INSTANCE. Its private constructor stops other
 * instances from being made, so every Gson registration uses that same object.
 */
package co.galtalor.sdk.core.metrics.domain.entities;

import C5.i_2;

import androidx.datastore.preferences.protobuf.q_2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class BehaviorMetricsBody$GaltalorEventSerializer implements JsonSerializer {
   /**
    * Created eagerly when the class is initialized.
    */
   public static final BehaviorMetricsBody$GaltalorEventSerializer INSTANCE = new BehaviorMetricsBody$GaltalorEventSerializer();

   private BehaviorMetricsBody$GaltalorEventSerializer() {
   }

   @Override
   public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
      q_2.r(src);
      i_2.f(null, "src");
      i_2.f(typeOfSrc, "typeOfSrc");
      new JsonObject();
      throw null;
   }
}
