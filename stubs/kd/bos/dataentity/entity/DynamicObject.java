package kd.bos.dataentity.entity;

import java.util.HashMap;

/**
 * 平台数据实体的替身。
 */
public class DynamicObject extends HashMap<String, Object> {

    public void set(String name, Object value) {
        put(name, value);
    }
}
