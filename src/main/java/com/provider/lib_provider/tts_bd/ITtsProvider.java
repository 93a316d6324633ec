package com.provider.lib_provider.tts_bd;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 语音朗读服务
 */
public interface ITtsProvider extends IProvider {
}
