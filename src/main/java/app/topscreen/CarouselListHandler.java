/*
 * Pads the remote carousel list so it can scroll in a loop, then passes the padded copy to
 * callback. A list of n items, where n is greater than one, becomes last, the whole list twice,
 * and then first, which gives 2n + 2 entries.
 */
package app.topscreen;

import com.elsadex.weldevikUP.remote_config.RemoteConfig;

import java.util.ArrayList;
import java.util.List;

// 輪播動態資訊
public final class CarouselListHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<List<RemoteConfig.RemoteCarouselDataModel>, kotlin.Unit> {
  public final kotlin.jvm.functions.Function1<ArrayList<RemoteConfig.RemoteCarouselDataModel>, kotlin.Unit> callback;

  public CarouselListHandler(CarouselAdapterInitializer callback) {
    super(1);
    this.callback = callback;
  }

  @Override
  public final kotlin.Unit invoke(List<RemoteConfig.RemoteCarouselDataModel> remoteConfigDataList) {
    ArrayList localConfigData = new ArrayList();
    // Example: [A, B, C] becomes [C, A, B, C, A, B, C, A], which has 8 entries. An empty or
    // single-item list is copied unchanged.
    if (remoteConfigDataList.size() > 1) {
      localConfigData.add(remoteConfigDataList.get(remoteConfigDataList.size() - 1));// last

      localConfigData.addAll(remoteConfigDataList);// body

      localConfigData.addAll(remoteConfigDataList);// body

      localConfigData.add(remoteConfigDataList.get(0));// first
    } else localConfigData.addAll(remoteConfigDataList);
    // callback receives a new list, and the input list is left unmodified.
    this.callback.invoke(localConfigData);
    return kotlin.Unit.INSTANCE;
  }
}
