package com.yz.vmslib.live2;

/**
 * States of the live preview player; FAILED and EXCEPTION allow a retry by tapping the hint.
 */
public enum PlayerStatus {
    IDLE,       // 空闲状态
    LOADING,    // 加载中
    SUCCESS,    // 加载成功
    STOPPING,   // 正在停止
    FAILED,     // 失败
    EXCEPTION,  // 取流异常
    FINISH,     // 加载结束
}
