package kd.fi.ict.service;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 内部往来余额校验。
 */
public interface IntercompanyBalanceCheckService {

    /**
     * 校验内部往来余额（手动选择交易对）。
     *
     * @param orgId         本方组织
     * @param bookId        核算账簿
     * @param periodId      期间ID
     * @param tradeMode     交易模式
     * @param schemeId      比较方案ID
     * @param accountNumbers 要校验的科目号
     * @param dimensionKeys 交叉校验维度鍵
     * @return 差异列表
     */
    List<Map<String, Object>> check(long orgId, long bookId, long periodId,
                                     DynamicObject tradeMode, long schemeId,
                                     List<String> accountNumbers, List<String> dimensionKeys);

    /**
     * 自动识别交易对并校验内部往来余额。
     *
     * @param orgId         本方组织
     * @param bookId        核算账簿
     * @param periodId      期间
     * @param schemeId      比较方案ID
     * @param accountNumbers 校验科目
     * @param dimensionKeys  交叉校验维度鍵
     * @return 差异列表
     */
    List<Map<String, Object>> checkAuto(long orgId, long bookId,
                                          DynamicObject periodId,
                                          long schemeId,
                                          List<String> accountNumbers, List<String> dimensionKeys);

    /**
     * 查询内部往来余额明细（不做差异判断，仅返回查询结果）。
     *
     * @param orgId          本方组织
     * @param bookId         核算账簿
     * @param periodId       期间ID
     * @param tradeMode      交易模式
     * @param schemeId       比较方案ID
     * @param accountNumbers 过滤科目
     * @return 余额明细列表
     */
    List<Map<String, Object>> queryBalanceDetail(long orgId, long bookId, long periodId,
                                                  DynamicObject tradeMode, long schemeId,
                                                  List<String> accountNumbers);

    /**
     * 自动识别交易对模式下查询内部往来余额明细。
     */
    List<Map<String, Object>> queryBalanceDetailAuto(long orgId, long bookId,
                                                      DynamicObject periodId,
                                                      long schemeId,
                                                      List<String> accountNumbers);

    /**
     * 查询本方明细余额（不做交易对关联）。
     *
     * @param orgIds         组织ID列表
     * @param bookId         核算账簿
     * @param periodId       期间
     * @param schemeId       比较方案ID
     * @param accountNumbers 科目号列表
     * @return 余额行列表
     */
    List<Map<String, Object>> querySelfBalance(Long[] orgIds, long bookId,
                                                DynamicObject periodId, long schemeId,
                                                List<String> accountNumbers);
}
