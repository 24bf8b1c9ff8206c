#!/bin/sh
# Prints the README's table of first-commit files still waiting under pending/: one row per
# folder, with the issue that brings it back (tools/pending-issues.txt; others: no issue yet).
cd "$(dirname "$0")/.." || exit 1
git ls-files pending/src/main/java | sed 's|^pending/src/main/java/||' | awk -F/ '
  { key = $1
    if (($1 == "app" || $1 == "com") && NF > 2) key = $1 "/" $2
    if ($1 == "com" && NF > 3) key = key "/" $3
    if ($1 == "com" && $3 == "module" && NF > 4) key = key "/" $4
    n[key]++ }
  END { for (k in n) print k, n[k] }' | sort | while read -r dir count; do
  issue=$(awk -v d="$dir" '$1 == d { $1 = ""; sub(/^ /, ""); print }' tools/pending-issues.txt)
  echo "| \`$dir/\` | $count | ${issue:-no issue yet} |"
done
