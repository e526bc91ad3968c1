/*
 * Converts a list of SpeedPoint values to one JSON string and back, for Room to store such a list
 * in a single column. The constructor builds one Gson instance with a BigDecimal adapter and null
 * serialization, and both converter methods share it.
 */
package com.bravodex.radarflow.data.room;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.bravodex.radarflow.cs2java.SpeedPoint;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.List;

public class ListSpeedPointConverters {
    private Gson gson ;

    public ListSpeedPointConverters(){
        GsonBuilder builder = new GsonBuilder();
        // Each BigDecimal is written as a JSON string from toString, so scale survives the round
        // trip: 1.50 stays "1.50" rather than becoming the double 1.5. A null is written as null.
        builder.registerTypeAdapter(BigDecimal.class, new TypeAdapter<BigDecimal>() {
            @Override
            public void write(JsonWriter out, BigDecimal value) throws IOException {
                out.value(value == null ? null : value.toString());
            }

            @Override
            public BigDecimal read(JsonReader in) throws IOException {
                if(in.peek()== JsonToken.NULL){
                    in.nextNull();
                    return null;
                }
                // Surrounding whitespace is trimmed first, because the BigDecimal constructor
                // rejects text such as " 2.5 ".
                return new BigDecimal(in.nextString().trim());
            }
        });
        //序列化null
        builder.serializeNulls();
        gson = builder.create();
    }


    @TypeConverter
    public List<SpeedPoint> toList(String data){
        // The element type must be given at run time because of erasure; a plain List.class would
        // give a list of Gson maps instead of SpeedPoint objects.
        Type listType = TypeToken.getParameterized(List.class, SpeedPoint.class).getType();
        // A null or empty string yields null rather than an empty list.
        return gson.fromJson(data, listType);
    }
    @TypeConverter
    public String toStr(List<SpeedPoint> list){
        // A null list is written as the text "null", not as a SQL NULL.
        return gson.toJson(list);
    }

}
