/*
 * A solver variable that carries its own weight vector, a sortKey that orders it within goal rows,
 * and a list of Row clients to notify when it is resolved. updateClients and notifyClientsWith
 * each call every client once and then empty the list.
 */
package solver;

import androidx.constraintlayout.core.LinearSystem;

import java.util.Arrays;

public class Variable implements Comparable {

    public int kind;
    public int sortKey = -1;
    public int pivotIndex = -1;
    public int weightIndex = 0;
    public float constant;
    public boolean inUse = false;
    /**
     * Length of weights and valuesBuffer, so valid weightIndex values run from 0 to 8.
     */
    public static final int WEIGHTS_SIZE = 9;
    public float[] valuesBuffer = new float[WEIGHTS_SIZE];
    public float[] weights = new float[WEIGHTS_SIZE];
    public Row[] clients = new Row[16];
    public int clientCount = 0;
    public int usageCount = 0;
    public boolean inSystem;
    public static int nextId = 1;

    public Variable(int kind) {
        this.kind = kind;
    }

    /**
     * Orders by sortKey, the same key the goal sorts its entries by.
     */
    @Override
    public int compareTo(Object other) {
        return sortKey - ((Variable) other).sortKey;
    }

    /**
     * Ignores a row that is already registered; the array starts with 16 slots and doubles when
     * full.
     */
    public final void addClient(Row row) {
        for (int i = 0; i < clientCount; i++) {
            if (clients[i] == row) {
                return;
            }
        }
        if (clientCount >= clients.length) {
            clients = Arrays.copyOf(clients, clients.length * 2);
        }
        clients[clientCount++] = row;
    }

    public final void removeClient(Row row) {
        for (int i = 0; i < clientCount; i++) {
            if (clients[i] == row) {
                for (int j = i; j < clientCount - 1; j++) {
                    clients[j] = clients[j + 1];
                }
                clientCount--;
                return;
            }
        }
    }

    /**
     * Zeroes the weights and nulls the client slots, so after reset the variable holds no
     * reference to its former rows.
     */
    public void reset() {
        kind = 5;
        weightIndex = 0;
        sortKey = -1;
        pivotIndex = -1;
        constant = 0f;
        inUse = false;
        for (int i = 0; i < clientCount; i++) {
            clients[i] = null;
        }
        clientCount = 0;
        usageCount = 0;
        inSystem = false;
        Arrays.fill(weights, 0.0f);
    }

    public void updateClients(LinearSystem sys, float val) {
        constant = val;
        inUse = true;
        // clientCount is read before the loop, and the reset afterwards drops any row that
        // registered during it.
        int count = clientCount;
        pivotIndex = -1;
        for (int i = 0; i < count; i++) {
            clients[i].updateFromFinalVariable(sys, this, false);
        }
        clientCount = 0;
    }

    /**
     * Each client substitutes row for this variable through addFromRow, and the list is emptied
     * afterwards.
     */
    public final void notifyClientsWith(LinearSystem sys, Row row) {
        for (int i = 0; i < clientCount; i++) {
            clients[i].addFromRow(sys, row, false);
        }
        clientCount = 0;
    }

    @Override
    public String toString() {
        String res = "" + sortKey;
        return res;
    }
}
