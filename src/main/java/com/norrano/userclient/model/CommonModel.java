package com.norrano.userclient.model;

/**
 * Desc 对于多类型选择的公共接口
 */

public interface CommonModel {
}
