/*
 * Gson JsonSerializer exposed as one shared INSTANCE. Its private constructor stops other
 * instances from being made, so every Gson registration uses that same object.
 */
package co.galtalor.sdk.core.metrics.domain.entities;

import kotlin.jvm.internal.Intrinsics;

import app.events.GaltalorEvent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Map;

public final class BehaviorMetricsBody$GaltalorEventSerializer implements JsonSerializer {
   /**
    * Created eagerly when the class is initialized.
    */
   public static final BehaviorMetricsBody$GaltalorEventSerializer INSTANCE = new BehaviorMetricsBody$GaltalorEventSerializer();

   private BehaviorMetricsBody$GaltalorEventSerializer() {
   }

   @Override
   public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
      GaltalorEvent event = (GaltalorEvent) src;
      Intrinsics.checkNotNullParameter(event, "src");
      Intrinsics.checkNotNullParameter(typeOfSrc, "typeOfSrc");
      JsonObject json = new JsonObject();
      json.addProperty("type", event.type);
      for (Map.Entry<String, Object> field : event.data.entrySet()) {
         json.add(field.getKey(), context.serialize(field.getValue()));
      }
      return json;
   }
}
