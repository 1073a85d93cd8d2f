package bitmap.transcode;

import android.graphics.Bitmap;

import c3.g_2;

import e3.v_2;

import java.io.ByteArrayOutputStream;

// BitmapBytesTranscoder: 将 Bitmap 对象转换为字节数组（byte[]）的资源转码器
public final class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    /**
     * JPEG at quality 100 keeps the most detail JPEG allows; lossless formats such as PNG ignore
     * the quality value.
     */
    public final Bitmap.CompressFormat format;
    public final int quality;

    // 默认构造函数，使用 JPEG 格式，压缩质量为 100
    public BitmapBytesTranscoder() {
        Bitmap.CompressFormat jpeg = Bitmap.CompressFormat.JPEG;
        this.format = jpeg;
        this.quality = 100;
    }

    // 将 Bitmap 的资源转换为 byte[] 的资源
    @Override
    public final v_2<byte[]> transcode(v_2<Bitmap> toTranscode, g_2 options) {
        // 创建 Java 字节输出流，用于存储 Bitmap 压缩后的数据
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        // 获取 Bitmap 对象并执行压缩
        toTranscode.get().compress(format, quality, os);

        // Runs only after compress has finished writing into os; the returned bytes come from os,
        // not from the bitmap.
        toTranscode.c();

        // 将压缩后的字节数据封装为资源返回
        return new m3.b_2(os.toByteArray());
    }
}
