package com.beltevio.lib_task;

public interface ITaskRouter {
    String TBK_INDEX = "tbk_index";
    String VIDEO = "video";
    String FREE_BUY = "free_buy";
    String NEW_WALK = "new_walk";
    String INDEX = "index";

    void finish(String taskID);
}
