package androidx.databinding;

/**
 * Combines the mappers for each module so that one lookup covers the layouts of all of them.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // This module's mapper is created directly because its class is on the compile path.
    addMapper(new com.welnonia.library_base.DataBinderMapperImpl());
    // com.beltevo.user.DataBinderMapperImpl, added by its package name (loaded on first use) so that
    // this file compiles while the build's compile.includes leaves com.beltevo.user out
    addMapper("com.beltevo.user");
  }
}
