/*
 * Loads sounds into one SoundPool under names and plays them by name, with the map holding the
 * sound ids that SoundPool returns. The loaders chain, then play is called, and release ends all
 * playback.
 */
package com.zy.bvvm.helper;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 *    desc   : 按名称加载和播放提示音。maxStreams 只限制同时播放的声音数，不限制加载数
 */
public class SoundPoolHelper {

    private final SoundPool mSoundPool;
    private final Map<String, Integer> mSounds = new HashMap<>();
    /**
     * Used only by loadDefault; the notification sound is used unless setRingtoneType changes it
     * before that call.
     */
    private int mRingtoneType = RingtoneManager.TYPE_NOTIFICATION;

    /**
     * @param maxStreams 最多同时播放的声音数
     * @param streamType 音频流类型，如 AudioManager.STREAM_MUSIC
     */
    @SuppressWarnings("deprecation")
    public SoundPoolHelper(int maxStreams, int streamType) {
        mSoundPool = new SoundPool(maxStreams, streamType, 0);
    }

    /** 设置 loadDefault 使用的系统铃声类型，如 RingtoneManager.TYPE_ALARM */
    public SoundPoolHelper setRingtoneType(int type) {
        mRingtoneType = type;
        return this;
    }

    /** 以名称 "default" 加载该类型的系统默认铃声，没有则跳过 */
    public SoundPoolHelper loadDefault(Context c) {
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(c, mRingtoneType);
        if (uri != null) {
            try (AssetFileDescriptor afd = c.getContentResolver().openAssetFileDescriptor(uri, "r")) {
                if (afd != null) {
                    // The name "default" replaces any earlier entry of that name.
                    mSounds.put("default", mSoundPool.load(afd, 1));
                }
            } catch (IOException | RuntimeException e) {
                // A missing or unreadable ringtone is only logged and leaves no "default" entry,
                // so play("default") then does nothing.
                e.printStackTrace();
            }
        }
        return this;
    }

    /** 以名称登记一个 raw 资源 */
    public SoundPoolHelper load(Context c, String name, int rawResId) {
        mSounds.put(name, mSoundPool.load(c, rawResId, 1));
        return this;
    }

    /** 播放一次或循环播放；未知的名称被忽略，尚未加载完的声音由 SoundPool 忽略 */
    public void play(String name, boolean loop) {
        Integer id = mSounds.get(name);
        // SoundPool returns 0 when a load fails, so that id is skipped; a loop value of -1 repeats
        // until stopped and 0 plays once.
        if (id != null && id != 0) {
            mSoundPool.play(id, 1, 1, 1, loop ? -1 : 0, 1);
        }
    }

    /** 释放 SoundPool 及已加载的声音，之后不再播放 */
    public void release() {
        mSoundPool.release();
    }
}
