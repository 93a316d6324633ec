package com.beltevio.module_step.presenter;

import java.util.HashMap;

/** milestoneReward 的请求参数 */
class RecordIdParams extends HashMap<String, Object> {
}
