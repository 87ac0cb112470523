package com.valvatec.album;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.EmptyLayoutIds;
import ads.offlinedialog.IdResources;
import ads.offlinedialog.LayoutResources;
import app.photos.api.DrawableIds;
import app.res.ViewIds;

/** The ids that the code writes as numbers name the same resources at run time. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void numericIdsResolveToTheirNames() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("layout/admob_empty_layout", name(res, EmptyLayoutIds.admob_empty_layout));
        assertEquals("layout/offline_ads_dialog", name(res, LayoutResources.offline_ads_dialog));
        assertEquals("id/offline_dialog_text", name(res, IdResources.offline_dialog_text));
        assertEquals("id/messages", name(res, ViewIds.messages));
        assertEquals("drawable/abc_vector_test", name(res, DrawableIds.abc_vector_test));
        assertEquals("drawable/ic_selector_true_easy_photos", name(res, DrawableIds.ic_selector_true_easy_photos));
    }

    private static String name(Resources res, int id) {
        return res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id);
    }
}
