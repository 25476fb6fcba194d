-- 平台数据库替身的往来余额表及其数据
CREATE TABLE ict_balance (book, period, scheme, org, opporg, account, currency, amount) AS VALUES
    (1, 202612, 1, 1, 2, '1122', 'CNY', 100.00), (1, 202612, 1, 2, 1, '2202', 'CNY', -80),
    (1, 202612, 1, 1, 3, '1122', 'USD', 50), (1, 202612, 1, 3, 1, '2202', 'USD', -50), (1, 202612, 1, 2, 3, '1122', 'CNY', 9);
