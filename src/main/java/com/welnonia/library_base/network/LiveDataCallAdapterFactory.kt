/*
 * Lets Retrofit service methods return LiveData<T>. get returns null for any other return type, so
 * Retrofit moves on to its next factory. Otherwise it hands T, the first type argument, to
 * LiveDataCallAdapter.
 */
package com.welnonia.library_base.network

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Retrofit返回LiveData<T>的CallAdapter工厂
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        // A raw LiveData with no type argument fails here with IllegalStateException.
        check(returnType is ParameterizedType) { "LiveData return type must be parameterized as LiveData<Foo>" }
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, returnType))
    }
}
