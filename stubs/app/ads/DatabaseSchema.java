// Stands in for the ad SDK's events database schema, read from a message: a version and tables, each a
// name and columns (name and type).
package app.ads;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DatabaseSchema {
    public final int version;
    public final Map<String, List<String>> tables = new LinkedHashMap<>();

    public DatabaseSchema(JsonParams params) throws JSONException {
        version = params.json.getInt("version");
        JSONArray list = params.json.getJSONArray("tables");
        for (int i = 0; i < list.length(); i++) {
            JSONObject table = list.getJSONObject(i);
            JSONArray columns = table.getJSONArray("columns");
            List<String> definitions = new ArrayList<>();
            for (int j = 0; j < columns.length(); j++) {
                JSONObject column = columns.getJSONObject(j);
                definitions.add(column.getString("name") + " " + column.getString("type"));
            }
            tables.put(table.getString("name"), definitions);
        }
    }
}
