package com.ralrobex.beltevio_api.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 图片加载模块：Glide 的注解处理器据此生成 GlideApp
 */
@GlideModule
public final class AppImageModule extends AppGlideModule {

    /**
     * Stops Glide scanning the manifest for legacy modules, so only annotated modules apply.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
