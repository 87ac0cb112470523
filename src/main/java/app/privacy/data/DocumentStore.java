/*
 * Stores document metadata as a JSON array string in the "document_metadata" preferences, through
 * one shared instance. Space 0 uses the "documents" key, and every other space shares
 * "documents_fake". Callers load the whole list, change it, and pass it back to saveDocuments,
 * which replaces the stored array.
 */
package app.privacy.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvatec.album.bean.Document;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentStore {

    private static DocumentStore instance;
    private final SharedPreferences prefs;

    private DocumentStore(Context context) {
        prefs = context.getSharedPreferences("document_metadata", Context.MODE_PRIVATE);
    }

    /**
     * Holds the application context rather than the caller's, so an activity passed in is not
     * retained by the static instance.
     */
    public static synchronized DocumentStore getInstance(Context context) {
        if (instance == null) {
            instance = new DocumentStore(context.getApplicationContext());
        }
        return instance;
    }

    public List<Document> loadDocuments() {
        // Read on every call, so switching space between a load and a save writes the list under
        // the other key.
        boolean isFake = PrivacySettings.getSpaceNum() != 0;

        List<Document> docs = new ArrayList<>();
        String docs_metadata_json = prefs.getString(isFake ? "documents_fake" : "documents", "");

        if (!docs_metadata_json.isEmpty()) {
            try {
                JSONArray jsonArray = new JSONArray(docs_metadata_json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        Document document = new Document(
                                jsonObject.getString("fileName"),
                                jsonObject.getString("filePath"),
                                jsonObject.getString("fileSize"),
                                jsonObject.has("createTime") ? jsonObject.getLong("createTime") : System.currentTimeMillis()
                        );
                        docs.add(document);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return docs;
    }

    public void saveDocuments(List<Document> docs) {
        boolean isFake = PrivacySettings.getSpaceNum() != 0;
        JSONArray jsonArray = new JSONArray();

        for (Document doc : docs) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("fileName", doc.getFileName());
                jsonObject.put("filePath", doc.getPath());
                jsonObject.put("fileSize", doc.getSize());
                jsonObject.put("createTime", doc.getCreateTime());
                jsonArray.put(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // apply() writes asynchronously; the stored array holds only the entries that serialized
        // without error.
        prefs.edit().putString(isFake ? "documents_fake" : "documents", jsonArray.toString()).apply();
    }
}
