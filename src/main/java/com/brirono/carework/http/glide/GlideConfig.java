/*
 * Registers the app-wide Glide module. Returning false from isManifestParsingEnabled stops Glide
 * from also scanning the manifest for older module declarations.
 */
package com.brirono.carework.http.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 功能描述: Glide 全局配置，注解处理器据此生成 GlideApp
 */
@GlideModule
public final class GlideConfig extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
