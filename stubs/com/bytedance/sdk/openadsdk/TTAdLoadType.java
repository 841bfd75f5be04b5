/* Stand-in for ByteDance's ad SDK (an ad service, not rebuilt here): how an ad is loaded. */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType { LOAD }
