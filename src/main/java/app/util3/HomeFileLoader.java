/*
 * Builds the home screen lists for one shared loader instance. load reads the files in the home
 * directory and the stored documents, buckets each by its creation date, and flattens every bucket
 * into a title entry followed by its items. File type 0 fills fileItems, type 1 fills
 * otherFileItems, and documents fill documentItems. The getters return these same list objects, so
 * callers see them cleared and refilled on each load.
 */
package app.util3;

import android.content.Context;

import com.valvatec.album.bean.Document;
import com.valvatec.album.bean.DocumentWrap;
import com.valvatec.album.bean.FileBean;
import com.valvatec.album.bean.HomeFileBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.privacy.data.DirRepository;
import app.privacy.data.DocumentStore;
import app.privacy.data.FileRepository;

public class HomeFileLoader {

    /**
     * These lists are final in practice: load clears and refills them in place, so references
     * already handed out stay valid but change contents.
     */
    private List<HomeFileBean> fileItems = new ArrayList<>();
    private List<DocumentWrap> documentItems = new ArrayList<>();
    private List<HomeFileBean> otherFileItems = new ArrayList<>();
    /**
     * A single SimpleDateFormat is shared by every formatDate call, and its pattern fixes the
     * grouping granularity to one calendar day.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private static volatile HomeFileLoader instance;

    private HomeFileLoader() {}

    public static HomeFileLoader getInstance() {
        if (instance == null) {
            synchronized (HomeFileLoader.class) {
                if (instance == null) {
                    instance = new HomeFileLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Each section is cleared before it is reloaded, so an empty or null source leaves that
     * section empty rather than holding older results.
     */
    public void load(Context context) {
        // 1) 加载文件，按类型和日期分组
        List<FileBean> tmpItems = FileRepository.getFilesIn(DirRepository.getHomeDir(context).dirPath);
        fileItems.clear();
        otherFileItems.clear();
        if (tmpItems != null && !tmpItems.isEmpty()) {
            Map<String, List<HomeFileBean>> mediaGroup = new HashMap<>();
            Map<String, List<HomeFileBean>> otherGroup = new HashMap<>();
            for (FileBean fileBean : tmpItems) {
                String date = formatDate(fileBean.createTime);
                // Only types 0 and 1 are kept; a file of any other type gets a date string but is
                // added to no group.
                if (fileBean.fileType == 0) {
                    addToGroup(fileBean, date, mediaGroup);
                } else if (fileBean.fileType == 1) {
                    addToGroup(fileBean, date, otherGroup);
                }
            }
            fileItems.addAll(buildGroupedList(mediaGroup));
            otherFileItems.addAll(buildGroupedList(otherGroup));
        }

        documentItems.clear();
        // 2) 加载文档
        List<Document> documentsList = DocumentStore.getInstance(context).loadDocuments();
        if (documentsList != null && !documentsList.isEmpty()) {
            Map<String, List<DocumentWrap>> documentGroupedMap = new HashMap<>();
            for (Document document : documentsList) {
                String date = formatDate(document.getCreateTime());
                List<DocumentWrap> group = documentGroupedMap.get(date);
                if (group == null) {
                    group = new ArrayList<>();
                    documentGroupedMap.put(date, group);
                }
                group.add(DocumentWrap.createFileBean(document, date));
            }
            List<DocumentWrap> groupedList = new ArrayList<>();
            // HashMap key order decides the order of the date sections, so sections are not sorted
            // by date and their order can differ between runs.
            for (String date : documentGroupedMap.keySet()) {
                groupedList.add(DocumentWrap.createTitleFileBean(date));
                List<DocumentWrap> group = documentGroupedMap.get(date);
                if (group == null) {
                    group = new ArrayList<>();
                }
                groupedList.addAll(group);
            }
            documentItems.addAll(groupedList);
        }
    }

    /**
     * Creates the date bucket on first use; items in a bucket keep the order in which the
     * repository returned them.
     */
    private void addToGroup(FileBean fileBean, String date, Map<String, List<HomeFileBean>> group) {
        List<HomeFileBean> list = group.get(date);
        if (list == null) {
            list = new ArrayList<>();
            group.put(date, list);
        }
        list.add(HomeFileBean.createFileBean(fileBean, date));
    }

    /**
     * Each date yields a title bean first, then that date's items, giving a flat list for a
     * sectioned display.
     */
    private List<HomeFileBean> buildGroupedList(Map<String, List<HomeFileBean>> group) {
        List<HomeFileBean> groupedList = new ArrayList<>();
        for (String date : group.keySet()) {
            groupedList.add(HomeFileBean.createTitleFileBean(date));
            List<HomeFileBean> l = group.get(date);
            if (l == null) {
                l = new ArrayList<>();
            }
            groupedList.addAll(l);
        }
        return groupedList;
    }

    /**
     * A timestamp of zero or below is replaced with the current time, so such items are grouped
     * under today's date.
     */
    private String formatDate(long ts) {
        if (ts <= 0L) ts = System.currentTimeMillis();
        return dateFormat.format(new Date(ts));
    }

    public List<HomeFileBean> getFileItems() {
        return fileItems;
    }

    public List<DocumentWrap> getDocumentItems() {
        return documentItems;
    }

    public List<HomeFileBean> getOtherFileItems() {
        return otherFileItems;
    }
}
