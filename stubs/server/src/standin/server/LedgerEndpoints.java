// Stand-in for the supervision server that can't be had: the enterprises' duty-record ledgers (Record* tables, one per
// controller: RecordFoodPurchase, RecordSelfInspection, RecordClosureReport, ...). Their list actions (listx, list,
// list_by_enterprise) are the generic ones; a seed row names only its enterprise_id, and at start every ledger row
// gets that enterprise's name, licence, bureau, type and format, so the lists can filter by them.
package standin.server;

import com.alibaba.fastjson.JSONObject;

final class LedgerEndpoints implements StandInServer.Area {

    /** Tables whose rows are an enterprise's ledger records. */
    static boolean isLedgerTable(String name) {
        return name.startsWith("Record");
    }

    @Override
    public void register(StandInServer server) {
        for (String name : server.tableNames()) {
            if (isLedgerTable(name)) {
                for (JSONObject row : server.table(name)) {
                    Generic.fillEnterprise(server, row);
                }
            }
        }
    }
}
