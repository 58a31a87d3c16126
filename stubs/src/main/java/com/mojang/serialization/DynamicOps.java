// Stand-in for DataFixerUpper's DynamicOps: only what the stand-in codecs need; maps are keyed by strings.
package com.mojang.serialization;

import java.util.Map;

public interface DynamicOps<T> {

    T createString(String value);

    T createDouble(double value);

    DataResult<String> getStringValue(T input);

    DataResult<Number> getNumberValue(T input);

    T createMap(Map<String, T> map);

    DataResult<T> get(T input, String key);
}
