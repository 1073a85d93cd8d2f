/*
 * Kotlin Function1 that receives a Baidu map init event and forwards its success flag to the
 * activity's onBaiduMapInit hook; a null event fails with a NullPointerException.
 */
package app.bellenor;

import com.elsadex.weldevikUP.baidu.baidu_map_util.BaiduMapInitEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BaiduMapInitHandler extends Lambda<Unit> implements Function1<BaiduMapInitEvent, Unit> {
    public final BelleNorActivity2 activity;

    public BaiduMapInitHandler(BelleNorActivity2 activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(BaiduMapInitEvent event) {
        this.activity.onBaiduMapInit(event.isSuccess());
        return Unit.INSTANCE;
    }
}
