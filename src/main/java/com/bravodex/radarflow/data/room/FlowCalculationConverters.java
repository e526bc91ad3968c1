package com.bravodex.radarflow.data.room;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.bravodex.radarflow.cs2java.FlowCalculation;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.AbstractMap;

/**
 * Room converter that keeps FlowCalculation as JSON text, with BigDecimal values written as
 * strings to keep their exact digits.
 */
public class FlowCalculationConverters {
    private Gson gson;

    public FlowCalculationConverters() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(BigDecimal.class, new TypeAdapter<BigDecimal>() {
            @Override
            public BigDecimal read(JsonReader jsonReader) throws IOException {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                // nextString also accepts a bare JSON number; surrounding spaces are trimmed, and
                // non-numeric text throws NumberFormatException.
                return new BigDecimal(jsonReader.nextString().trim());
            }

            @Override
            public void write(JsonWriter jsonWriter, BigDecimal bigDecimal) throws IOException {
                // toPlainString avoids exponent notation, so 1E+3 is written as "1000". A null is
                // written as null.
                jsonWriter.value(bigDecimal == null ? null : bigDecimal.toPlainString());
            }
        });
        Type entryType = new TypeToken<AbstractMap.SimpleEntry<BigDecimal, BigDecimal>>() {
        }.getType();
        // an entry is stored as a single-member object: {"key": "value"}
        builder.registerTypeAdapter(entryType, new TypeAdapter<AbstractMap.SimpleEntry<BigDecimal, BigDecimal>>() {
            @Override
            public AbstractMap.SimpleEntry<BigDecimal, BigDecimal> read(JsonReader jsonReader) throws IOException {
                JsonToken peek = jsonReader.peek();
                if (peek == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                // Reads only the first member: {"0.5": "12.30"} gives key 0.5 and value 12.30 with
                // its scale; endObject throws if more members follow.
                if (peek == JsonToken.BEGIN_OBJECT) {
                    jsonReader.beginObject();
                    AbstractMap.SimpleEntry<BigDecimal, BigDecimal> simpleEntry = new AbstractMap.SimpleEntry<>(new BigDecimal(jsonReader.nextName()), gson.fromJson(jsonReader, BigDecimal.class));
                    jsonReader.endObject();
                    return simpleEntry;
                }
                return null;
            }

            @Override
            public void write(JsonWriter jsonWriter, AbstractMap.SimpleEntry<BigDecimal, BigDecimal> simpleEntry) throws IOException {
                // A member name can't be null, so an entry without a key is written as null, as a
                // null entry is.
                if (simpleEntry == null || simpleEntry.getKey() == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginObject();
                // The key becomes the member name, so a written entry reads back through the
                // BEGIN_OBJECT branch above; a null value is written as null.
                jsonWriter.name(simpleEntry.getKey().toPlainString()).value(simpleEntry.getValue() == null ? null : simpleEntry.getValue().toPlainString());
                jsonWriter.endObject();
            }
        });
        builder.serializeNulls();
        gson = builder.create();
    }

    public FlowCalculation toObject(String json) {
        // A null column value maps to a null FlowCalculation.
        return this.gson.fromJson(json, FlowCalculation.class);
    }

    public String toStr(FlowCalculation flowCalculation) {
        return this.gson.toJson(flowCalculation);
    }
}
