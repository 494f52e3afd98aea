/*
 * A cursor over the rows of one query result, filled from LinkMessage batches that the owning
 * statement fetches. Column metadata arrives first, in a fixed order, at construction. Rows are
 * held in one of two ways. Streaming mode (forward-only, fetch size at most 1, no auto-commit)
 * keeps a single reusable item array. Otherwise a Vector holds absolute rows offset to limit - 1.
 * Every cursor move goes through fetchRow, which runs synchronized on the connection, checks that
 * the statement still counts this result set as active, fetches more when needed and points into
 * at the current row. Once the end is reached the result set deregisters from the connection.
 */
package COM.RalbeTo.Dbcp;

import java.sql.ResultSet;
import java.util.Vector;

public class DbcpResultSet 
{
     public static final int DEFAULT_FETCH_SIZE = 16;
     DbcpStatement statement;
     /**
      * When false, getStatementEx returns null instead of the statement.
      */
     boolean getStatement  = true;
     /**
      * Optional callback that storeRow invokes after each stored row, with into pointing at that
      * row.
      */
     RowHook rowHook = null;
     /**
      * True only while curPtr names a fetched row; column reads through into throw error 5 while
      * it is false.
      */
     protected boolean positioned;
     public int intoType[];
     public int intoSubType[];
     public int intoFlags[];
     public int intoLen[];
     public int intoScale[];
     public String intoName [];
     public String intoTypeName [];
     /**
      * Items of the current row; null once a streaming cursor ends or a buffered cursor moves past
      * its last row.
      */
     public DbcpItem into[] = null;
     /**
      * Item of the last column read, or null after a move, a failed read or close; wasNullEx
      * answers from it.
      */
     protected DbcpItem intoColumn = null;
     protected boolean forwardOnly;
     /**
      * Row cap taken from the statement, Integer.MAX_VALUE when the statement sets none.
      */
     protected int maxRows ;
     /**
      * Buffered rows, with element 0 holding absolute row offset; null in streaming mode until
      * fetchRemaining creates it.
      */
     protected Vector rows;
     /**
      * limit is one past the last absolute row fetched so far, offset the absolute row held at
      * element 0 of rows, and curPtr the 0-based current row, with -1 meaning before the first
      * row.
      */
     protected int limit  = 0;
     protected int offset = 0;
     protected boolean eof = false;
     protected int curPtr = -1;
     protected DbcpConnection connect;
     protected int fetchSize;
     protected int dir;
     private LinkMessage save;
     public DbcpResultSet(DbcpStatement statement, LinkMessage message) 
     {
         positioned = false;
         this.statement = statement;
         connect = this.statement.connect;
         dir = this.statement.dir;
         // The seven arrays are read in message order, so this order must match what the sender
         // writes: types, sub-types, flags, lengths, scales, type names, names.
         intoType = (int[])message.getArr();
         intoSubType = (int[])message.getArr();
         intoFlags = (int[])message.getArr();
         intoLen = (int[])message.getArr();
         intoScale = (int[])message.getArr();
         intoTypeName = (String[])message.getArr();
         intoName = (String[])message.getArr();
         this.statement.infer(intoType, intoTypeName);
         maxRows = this.statement.maxRows <= 0 ? Integer.MAX_VALUE : this.statement.maxRows;
         fetchSize = this.statement.fetchSize;
         forwardOnly = this.statement.forwardOnly;
         // Streaming mode keeps one reusable row and no buffer, so only the row just fetched is
         // ever held.
         if(forwardOnly && fetchSize <= 1 && !connect.autoCommit) 
         {
             rows = null;
             into = new DbcpItem[intoType.length];
             for(int i = 0; i < into.length; i++)
                 into[i] = new DbcpItem();
     
         } else 
         {
             rows = new Vector();
             into = null;
         }
     }

     public boolean absoluteEx(int row) throws DbcpException
     {
         int offset;
         // Row n > 0 maps to position n - 1. A negative row counts back from the total after
         // draining it: with 10 rows, -1 gives 9 and -10 gives 0, while -11 gives -1, which
         // fetchRow treats as before the first row.
         if(row > 0)
         {
             offset = row - 1;
         } else
         if(row < 0)
         {
             offset = fetchLast() + row;
         } else
         {
             throw DbcpException.exception(5, "Absolute Row 0 Referenced");
         }
         return fetchRow(offset);
     }

     public void afterLastEx() throws DbcpException
     {
         // Draining makes limit the total, so fetchRow(n) lands one past the last row and clears
         // into; with no rows nothing moves.
         int n = fetchLast();
         if(n > 0)
             fetchRow(n);
     }

     public void beforeFirstEx() throws DbcpException
     {
         fetchRow(-1);
     }

     public void cancelEx() throws DbcpException
     {
         throw DbcpException.exception(6);
     }

     protected void checkActiveEx() throws DbcpException
     {
         if(!statement.isActive(this))
             throw DbcpException.exception(3, "ResultSet is closed");
         else
             return;
     }

     public void clearWarningsEx() throws DbcpException
     {
     }

     public void closeEx()  throws DbcpException 
     {
         // Cleared first so a later wasNullEx throws rather than answering for a closed result.
         intoColumn = null;
         statement.close(this);
     }

     protected Object convertEx(int intoIndex, int targetSqlType, int scale)  throws DbcpException 
     {
         DbcpItem source = into(intoIndex);
         // A scale of 0 or less falls back to the column's own scale from the metadata.
         return statement.convert(source, targetSqlType, intoType[intoIndex - 1], scale <= 0 ? intoScale[intoIndex - 1] : scale);
     }

     protected int fetchLast() throws DbcpException
     {
         int n;
         synchronized(connect)
         {
             checkActiveEx();
             // Reads every remaining row once and then deregisters; afterwards limit is the row
             // count, capped by maxRows.
             if(!eof)
             {
                 fetchRemaining();
                 connect.deregister(this);
             }
             n = limit;
         }
         return n;
     }

     /**
      * Fetches until limit reaches goal or the end marker (id 16) arrives. With reuse, the
      * existing row arrays are overwritten in place and offset moves to the old limit, so earlier
      * rows become unreachable. The vector is truncated if fewer rows arrived.
      */
     protected boolean fetchMore(int goal, boolean reuse) throws DbcpException
     {
         boolean replaceRows = reuse;
         for(; !eof && limit < goal; )
         {
             save = statement.fetch(goal - limit);
             eof = save.id == 16;
             if(replaceRows)
             {
                 offset = limit;
                 int r = 0;
                 int n = rows.size();
                 for(; r < n && save.more(); r++) 
                 {
                     DbcpItem row[] = (DbcpItem[])rows.elementAt(r);
                     storeRow(save, row);
                 }
     
                 if(r < n)
                     rows.setSize(r);
                 limit += r;
                 // Only the first batch of a call reuses arrays; later batches in the same call
                 // are appended as new rows.
                 replaceRows = false;
             }
             for(; save.more(); limit++) 
             {
                 DbcpItem row[] = new DbcpItem[intoType.length];
                 for(int i = 0; i < row.length; i++)
                     row[i] = new DbcpItem();
     
                 storeRow(save, row);
                 rows.addElement(row);
             }
     
         }
     
         // True means the loop stopped at goal before the end marker arrived.
         return !eof;
     }

     protected void fetchRemaining()  throws DbcpException
     {
         // When a streaming result switches to buffering, offset = limit makes the next stored row
         // land at element 0, since earlier rows were not kept.
         if(rows == null)
         {
             rows = new Vector();
             offset = limit;
         }
         // storeRow repoints into when a rowHook is set, so the current row is saved and restored
         // around the fetch.
         DbcpItem savedInto[] = into;
         fetchMore(maxRows, false);
         into = savedInto;
         // Marked as ended even when maxRows stopped the fetch early, so no further fetch is
         // attempted.
         eof = true;
     }

     protected boolean fetchRow(int position) throws DbcpException
     {
         synchronized(connect)
         {
             checkActiveEx();
             // Any move forgets the last column read, so wasNullEx needs a fresh read.
             intoColumn = null;
             // A forward-only cursor accepts only the next position, so previousEx, firstEx after
             // a move, and absolute jumps throw error 5.
             if(forwardOnly && curPtr + 1 != position) 
             {
                 throw DbcpException.exception(5, "Cursor is forward only");
             } else 
             {
                 if(forwardOnly && rows == null) 
                 {
                     // Streaming: each request asks for one row and stores it straight into the
                     // single into array, with offset following curPtr and limit counting rows
                     // read. When the end was already reached, the position still advances and
                     // false is returned.
                     curPtr = position;
                     if(!eof) 
                     {
                         // Reaching maxRows ends the cursor without asking for another row.
                         if(limit < maxRows) 
                         {
                             save = statement.fetch(1);
                             eof = save.id == 16;
                             if(!eof) 
                             {
                                 storeRow(save, into);
                                 offset = curPtr;
                                 limit++;
                             }
                         } else 
                         {
                             eof = true;
                         }
                         if(eof) 
                         {
                             into = null;
                             connect.deregister(this);
                         }
                     }
                     positioned = !eof;
                     return positioned;
                 }
                 // Negative positions park the cursor before the first row without fetching.
                 if(position < 0) 
                 {
                     curPtr = -1;
                     positioned = false;
                 } else 
                 {
                     if(position >= limit && !eof) 
                     {
                         // The goal is fetchSize rows past limit, or just past position when that
                         // is further; with no fetch size the jump is at least DEFAULT_FETCH_SIZE.
                         // Examples: fetchSize 5, limit 10, position 30 gives 31; fetchSize 0,
                         // limit 20, position 20 gives 21, raised to 36.
                         int fetch = fetchSize + limit;
                         if(fetch <= position) 
                         {
                             fetch = position + 1;
                             if(fetchSize <= 0 && fetch < limit + DEFAULT_FETCH_SIZE)
                                 fetch = limit + DEFAULT_FETCH_SIZE;
                         }
                         // Clamped so no more than maxRows rows are ever requested.
                         if(fetch >= maxRows)
                             fetch = maxRows;
                         // Forward-only cursors reuse their row arrays, keeping memory to one
                         // batch; reaching maxRows counts as the end.
                         if(!fetchMore(fetch, forwardOnly) || limit >= maxRows) 
                         {
                             eof = true;
                             connect.deregister(this);
                         }
                     }
                     // positioned is assigned inside the condition; rows is indexed from offset,
                     // not from 0.
                     if(positioned = position < limit) 
                     {
                         curPtr = position;
                         into = (DbcpItem[])rows.elementAt(curPtr - offset);
                     } else 
                     {
                         // Past the end the cursor rests at limit, one after the last row, which
                         // is what isAfterLastEx tests.
                         curPtr = limit;
                         into = null;
                     }
                 }
                 return positioned;
             }
         }
     }

     public int findColumnEx(String label) throws DbcpException
     {
         checkActiveEx();
         // Names match case-insensitively and the first match wins; the result is 1-based.
         for(int i = 0; i < intoName.length; i++)
             if(intoName[i].equalsIgnoreCase(label))
                 return i + 1;

         throw DbcpException.exception(29, "Column name not found : " + label);
     }

     public boolean firstEx()  throws DbcpException
     {
         return fetchRow(0);
     }

     public int getColumnCountEx() throws DbcpException
     {
         checkActiveEx();
         return intoType.length;
     }

     public int getConcurrencyEx()
     {
         return ResultSet.CONCUR_READ_ONLY;
     }

     public String getCursorNameEx() throws DbcpException
     {
         throw DbcpException.exception(6);
     }

     public int getFetchDirectionEx()
     {
         return dir;
     }

     public int getFetchSizeEx()
     {
         return fetchSize;
     }

     public int getRowEx() throws DbcpException
     {
         int row = 0;
         synchronized(connect)
         {
             checkActiveEx();
             // 1-based row number, or 0 when no row is current.
             if(positioned)
                 row = curPtr + 1;
         }
         return row;
     }

     public DbcpStatement getStatementEx() throws DbcpException
     {
         checkActiveEx();
         return getStatement ? statement : null;
     }

     public int getTypeEx()
     {
         return forwardOnly ? ResultSet.TYPE_FORWARD_ONLY : ResultSet.TYPE_SCROLL_INSENSITIVE;
     }

     public DbcpWarning getWarningsEx() throws DbcpException
     {
         return null;
     }

     protected DbcpItem into(int intoIndex) throws DbcpException
     {
         // Reset before the checks so a failed read leaves wasNullEx throwing instead of answering
         // for an older column.
         intoColumn = null;
         checkActiveEx();
         if(positioned) 
         {
             if(intoIndex < 1 || intoIndex > intoType.length) 
             {
                 throw DbcpException.exception(29);
             } else 
             {
                 intoColumn = into[intoIndex - 1];
                 // Returns null both for a marked-null column and for a missing object; wasNullEx
                 // tells them apart, since only the first has a nonzero mark.
                 return intoColumn.mark != 0 || intoColumn.obj == null ? null : intoColumn;
             }
         } else 
         {
             throw DbcpException.exception(5);
         }
     }

     public boolean isAfterLastEx() throws DbcpException
     {
         // All three end checks drain the remaining rows through fetchLast; an empty result is
         // never after last, before first or last.
         int last = fetchLast();
         return curPtr >= last && last > 0;
     }

     public boolean isBeforeFirstEx() throws DbcpException
     {
         // fetchLast runs only when curPtr is negative, because && stops early.
         return curPtr < 0 && fetchLast() > 0;
     }

     public boolean isFirstEx() throws DbcpException
     {
         synchronized(connect)
         {
             checkActiveEx();
             return positioned && curPtr == 0;
         }
     }

     public boolean isLastEx() throws DbcpException
     {
         int last = fetchLast();
         return curPtr == last - 1 && last > 0;
     }

     public boolean lastEx()  throws DbcpException
     {
         return fetchRow(fetchLast() - 1);
     }

     public boolean nextEx() throws DbcpException
     {
         return fetchRow(curPtr + 1);
     }

     public boolean previousEx() throws DbcpException
     {
         return fetchRow(curPtr - 1);
     }

     public boolean relativeEx(int offset) throws DbcpException
     {
         synchronized(connect)
         {
             checkActiveEx();
             // A zero offset only reports whether a row is current and is allowed even without
             // one; any other offset needs a current row.
             if(!positioned && offset != 0)
                 throw DbcpException.exception(5, "No Current Row");
             return offset != 0 ? fetchRow(curPtr + offset) : positioned;
         }
     }

     public void setFetchDirectionEx(int direction)  throws DbcpException 
     {
         dir = direction;
     }

     public void setFetchSizeEx(int rows)  throws DbcpException 
     {
         statement.checkFetchSize(rows);
         fetchSize = rows;
     }

     protected void storeRow(LinkMessage msg, DbcpItem row[])
     {
         for(int i = 0; i < row.length; i++) 
         {
             // Columns are read in order; if the message runs out, the remaining columns get a
             // null object.
             if(msg.more()) 
             {
                 row[i].obj = msg.getData();
                 row[i].mark = msg.mark;
                 row[i].type = msg.type;
                 row[i].subType = msg.subType;
             } else 
             {
                 row[i].obj = null;
             }
         }

         if(rowHook != null)
         {
             // into points at the new row before the hook runs, so the hook sees that row through
             // into; fetchRemaining restores into afterwards.
             into = row;
             rowHook.hookRow(this);
         }
     }

     public boolean wasNullEx() throws DbcpException
     {
         // Answers for the column last read through into; with none read since the last move,
         // close or failed read, it throws error 29.
         if(intoColumn == null)
             throw DbcpException.exception(29);
         else
             return intoColumn.mark != 0;
     }
}
