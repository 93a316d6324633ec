package com.beltevio.module_step.presenter;

import java.util.HashMap;

/** bubbleReport 的请求参数 */
class BubbleIdParams extends HashMap<String, Object> {
}
