package bitmap.transcode;

import c3.g_2;

import e3.v_2;

// ResourceTranscoder: 将一种资源类型转换为另一种资源类型的接口
public interface ResourceTranscoder<Z, R> {

    // 方法用于将输入的资源转换为目标资源
    v_2<R> transcode(v_2<Z> toTranscode, g_2 options);
}
