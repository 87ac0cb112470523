// Stand-in for EasyPhotos' AdListener (com.huantansheng.easyphotos.models.ad): the picker's ad hooks; the
// stand-in picker shows no ads, so it never calls them.
package com.huantansheng.easyphotos.models.ad;

public interface AdListener {
}
