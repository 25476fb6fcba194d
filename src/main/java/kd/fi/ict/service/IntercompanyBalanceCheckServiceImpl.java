/*
 * Checks intercompany balances in ict_balance for one book, period, scheme and account list. Rows
 * where an organization appears on either side are summed per counterparty, and any non-zero sum
 * is reported as a difference. The check methods build an aggregate query through diff, while the
 * detail methods return the raw rows under the same filters. The SQL fragments are chained, so
 * each parameter list must follow the placeholder order of BALANCE, then the extra AUTO and PAIR
 * conditions.
 */
package kd.fi.ict.service;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;

/**
 * 内部往来余额校验：本方与对方余额相加不为零即为差异。
 */
public class IntercompanyBalanceCheckServiceImpl implements IntercompanyBalanceCheckService {

    /**
     * Shared FROM and WHERE tail whose four placeholders take book, period, scheme and an array of
     * account numbers, in that order.
     */
    private static final String BALANCE = " FROM ict_balance WHERE book = ? AND period = ? AND scheme = ? AND account = ANY(?)";

    /**
     * Keeps rows where the given organization is on either side, as owner or as counterparty.
     */
    private static final String AUTO = BALANCE + " AND ? IN (org, opporg)";

    /**
     * Adds a second organization, so only rows between those two remain, whichever side each is
     * on.
     */
    private static final String PAIR = AUTO + " AND ? IN (org, opporg)";

    public List<Map<String, Object>> check(long orgId, long bookId, long periodId, DynamicObject tradeMode, long schemeId,
            List<String> accountNumbers, List<String> dimensionKeys) {
        // orgId is passed twice, first for the CASE in diff and then for the first IN condition;
        // the counterparty comes from the trade mode's opporg field.
        return diff(PAIR, dimensionKeys, orgId, bookId, periodId, schemeId, accountNumbers.toArray(), orgId, tradeMode.get("opporg"));
    }

    public List<Map<String, Object>> checkAuto(long orgId, long bookId, DynamicObject periodId, long schemeId,
            List<String> accountNumbers, List<String> dimensionKeys) {
        // With no counterparty fixed, differences come back for every organization that has rows
        // with orgId.
        return diff(AUTO, dimensionKeys, orgId, bookId, periodId.get("id"), schemeId, accountNumbers.toArray(), orgId);
    }

    public List<Map<String, Object>> queryBalanceDetail(long orgId, long bookId, long periodId, DynamicObject tradeMode,
            long schemeId, List<String> accountNumbers) {
        // There is no CASE here, so the parameters start with the book id.
        return DB.query("SELECT *" + PAIR, bookId, periodId, schemeId, accountNumbers.toArray(), orgId, tradeMode.get("opporg"));
    }

    public List<Map<String, Object>> queryBalanceDetailAuto(long orgId, long bookId, DynamicObject periodId, long schemeId,
            List<String> accountNumbers) {
        return DB.query("SELECT *" + AUTO, bookId, periodId.get("id"), schemeId, accountNumbers.toArray(), orgId);
    }

    public List<Map<String, Object>> querySelfBalance(Long[] orgIds, long bookId, DynamicObject periodId, long schemeId,
            List<String> accountNumbers) {
        // Matches only rows owned by the listed organizations, not rows where they are the
        // counterparty.
        return DB.query("SELECT *" + BALANCE + " AND org = ANY(?)", bookId, periodId.get("id"), schemeId, accountNumbers.toArray(), orgIds);
    }

    /** 按对方组织 opp 及校验维度汇总余额，params 以本方组织开头。 */
    private static List<Map<String, Object>> diff(String balance, List<String> dimensionKeys, Object... params) {
        // Dimension keys are written verbatim as column names into both the select list and GROUP
        // BY; an empty list groups by counterparty alone.
        String dimensions = dimensionKeys.isEmpty() ? "" : ", " + String.join(", ", dimensionKeys);
        // The CASE maps each row to the other party, so both sides of a pair land in one group.
        // With own org 2, a row org 2/opporg 1 for 100 and a row org 1/opporg 2 for -80 give opp 1
        // with diff 20, while -100 would cancel and be dropped by HAVING.
        return DB.query("SELECT CASE org WHEN ? THEN opporg ELSE org END AS opp" + dimensions + ", SUM(amount) AS diff"
                + balance + " GROUP BY opp" + dimensions + " HAVING SUM(amount) <> 0 ORDER BY opp", params);
    }
}
